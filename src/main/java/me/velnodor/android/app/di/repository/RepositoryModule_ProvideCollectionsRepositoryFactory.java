/*
 * Builds an ICollectionsRepository on demand. get() takes the API service from its provider,
 * passes it to the module's provideCollectionsRepository method and returns the result after a
 * null check. Nothing is stored apart from the module and the provider.
 */
package me.velnodor.android.app.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.domain.repositories.ICollectionsRepository;

public final class RepositoryModule_ProvideCollectionsRepositoryFactory implements Factory<ICollectionsRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  public RepositoryModule_ProvideCollectionsRepositoryFactory(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    this.module = module;
    this.mustApiServiceProvider = mustApiServiceProvider;
  }

  /**
   * The provider is asked again on every call. A null repository throws NullPointerException with
   * the message shown.
   */
  @Override public ICollectionsRepository get() {
    return Preconditions.checkNotNull(module.provideCollectionsRepository((MustApiService) mustApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    return new RepositoryModule_ProvideCollectionsRepositoryFactory(module, mustApiServiceProvider);
  }
}
