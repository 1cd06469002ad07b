/*
 * Builds an ISearchRepository on demand. get() takes the API service from its provider, passes it
 * to the module's provideSearchRepository method and returns the result after a null check. No
 * repository is kept between calls.
 */
package me.velnodor.android.app.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.domain.repositories.ISearchRepository;

public final class RepositoryModule_ProvideSearchRepositoryFactory implements Factory<ISearchRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  public RepositoryModule_ProvideSearchRepositoryFactory(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    this.module = module;
    this.mustApiServiceProvider = mustApiServiceProvider;
  }

  /**
   * The cast is needed because the provider is raw. A null from the module throws
   * NullPointerException with the message below.
   */
  @Override public ISearchRepository get() {
    return Preconditions.checkNotNull(module.provideSearchRepository((MustApiService) mustApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    return new RepositoryModule_ProvideSearchRepositoryFactory(module, mustApiServiceProvider);
  }
}
