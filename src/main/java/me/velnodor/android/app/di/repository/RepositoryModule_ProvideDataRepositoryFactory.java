/*
 * Builds an IDataRepository on demand. get() takes the API service from its provider, hands it to
 * the module's provideDataRepository method and returns the result once it is known not to be
 * null. No repository is kept between calls.
 */
package me.velnodor.android.app.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.domain.repositories.IDataRepository;

public final class RepositoryModule_ProvideDataRepositoryFactory implements Factory<IDataRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  public RepositoryModule_ProvideDataRepositoryFactory(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    this.module = module;
    this.mustApiServiceProvider = mustApiServiceProvider;
  }

  /**
   * A null from the module throws NullPointerException with the message below. The cast is needed
   * because the provider is raw.
   */
  @Override public IDataRepository get() {
    return Preconditions.checkNotNull(module.provideDataRepository((MustApiService) mustApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider) {
    return new RepositoryModule_ProvideDataRepositoryFactory(module, mustApiServiceProvider);
  }
}
