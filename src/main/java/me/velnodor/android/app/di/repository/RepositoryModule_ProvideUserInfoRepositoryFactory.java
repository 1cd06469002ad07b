/*
 * Builds an IUserInfoRepository on demand from the API service and the shared preferences wrapper.
 * get() fetches both from their providers and passes them to the module's
 * provideUserInfoRepository method. The constructor and create only store the module and the
 * providers, and every get() call repeats the lookups.
 */
package me.velnodor.android.app.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.data.SharedPrefs;
import me.velnodor.android.app.domain.repositories.IUserInfoRepository;

public final class RepositoryModule_ProvideUserInfoRepositoryFactory implements Factory<IUserInfoRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  private final Provider sharedPrefsProvider;

  public RepositoryModule_ProvideUserInfoRepositoryFactory(
      RepositoryModule module,
      Provider mustApiServiceProvider,
      Provider sharedPrefsProvider) {
    this.module = module;
    this.mustApiServiceProvider = mustApiServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * The API service is fetched first, then the prefs, each cast from its raw provider. A wrong
   * type fails with ClassCastException. A null repository throws NullPointerException with the
   * message below.
   */
  @Override public IUserInfoRepository get() {
    return Preconditions.checkNotNull(
        module.provideUserInfoRepository((MustApiService) mustApiServiceProvider.get(), (SharedPrefs) sharedPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider,
      Provider sharedPrefsProvider) {
    return new RepositoryModule_ProvideUserInfoRepositoryFactory(module, mustApiServiceProvider, sharedPrefsProvider);
  }
}
