/*
 * Builds an IPersonRepository on demand. get() takes the API service from its provider, passes it
 * to the module's providePersonRepository method and returns the result after a null check. No
 * repository is kept between calls.
 */
package me.velnodor.android.app.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.domain.repositories.IPersonRepository;

public final class RepositoryModule_ProvidePersonRepositoryFactory implements Factory<IPersonRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  public RepositoryModule_ProvidePersonRepositoryFactory(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    this.module = module;
    this.mustApiServiceProvider = mustApiServiceProvider;
  }

  /**
   * The cast is needed because the provider is raw. A null from the module throws
   * NullPointerException with the message below.
   */
  @Override public IPersonRepository get() {
    return Preconditions.checkNotNull(module.providePersonRepository((MustApiService) mustApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    return new RepositoryModule_ProvidePersonRepositoryFactory(module, mustApiServiceProvider);
  }
}
