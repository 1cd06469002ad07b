/*
 * Builds an ITeletypeRepository on demand. get() takes a TeletypeApiService from its provider, not
 * the API service the other repository factories use, and passes it to the module's
 * provideTeletypeRepository method. The result is returned after a null check, and nothing is
 * cached.
 */
package me.velnodor.android.app.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.TeletypeApiService;
import me.velnodor.android.app.domain.repositories.ITeletypeRepository;

public final class RepositoryModule_ProvideTeletypeRepositoryFactory implements Factory<ITeletypeRepository> {
  private final RepositoryModule module;
  private final Provider teletypeApiServiceProvider;

  public RepositoryModule_ProvideTeletypeRepositoryFactory(
      RepositoryModule module,
      Provider teletypeApiServiceProvider) {
    this.module = module;
    this.teletypeApiServiceProvider = teletypeApiServiceProvider;
  }

  /**
   * The provider is asked again on every call. A null repository raises NullPointerException with
   * the message shown.
   */
  @Override public ITeletypeRepository get() {
    return Preconditions.checkNotNull(module.provideTeletypeRepository((TeletypeApiService) teletypeApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(
      RepositoryModule module,
      Provider teletypeApiServiceProvider) {
    return new RepositoryModule_ProvideTeletypeRepositoryFactory(module, teletypeApiServiceProvider);
  }
}
