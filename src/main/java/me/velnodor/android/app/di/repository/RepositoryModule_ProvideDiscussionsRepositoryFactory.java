/*
 * Builds an IDiscussionsRepository on demand. get() takes the API service from its provider,
 * passes it to the module's provideDiscussionsRepository method and returns the result after a
 * null check. Only the module and the provider are stored.
 */
package me.velnodor.android.app.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.domain.repositories.IDiscussionsRepository;

public final class RepositoryModule_ProvideDiscussionsRepositoryFactory implements Factory<IDiscussionsRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  public RepositoryModule_ProvideDiscussionsRepositoryFactory(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    this.module = module;
    this.mustApiServiceProvider = mustApiServiceProvider;
  }

  /**
   * The provider is read anew on every call. A null repository raises NullPointerException with
   * the message shown.
   */
  @Override public IDiscussionsRepository get() {
    return Preconditions.checkNotNull(module.provideDiscussionsRepository((MustApiService) mustApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    return new RepositoryModule_ProvideDiscussionsRepositoryFactory(module, mustApiServiceProvider);
  }
}
