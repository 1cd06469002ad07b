/*
 * Builds an IProductRepository on demand. get() takes the API service from its provider, passes it
 * to the module's provideProductRepository method and returns the result after a null check. No
 * repository is kept between calls.
 */
package me.velnodor.android.app.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.domain.repositories.IProductRepository;

public final class RepositoryModule_ProvideProductRepositoryFactory implements Factory<IProductRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  public RepositoryModule_ProvideProductRepositoryFactory(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    this.module = module;
    this.mustApiServiceProvider = mustApiServiceProvider;
  }

  /**
   * The provider is asked again on every call. A null repository raises NullPointerException with
   * the message shown.
   */
  @Override public IProductRepository get() {
    return Preconditions.checkNotNull(module.provideProductRepository((MustApiService) mustApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    return new RepositoryModule_ProvideProductRepositoryFactory(module, mustApiServiceProvider);
  }
}
