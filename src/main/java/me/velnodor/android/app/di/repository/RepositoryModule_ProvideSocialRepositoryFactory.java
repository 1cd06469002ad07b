/*
 * Builds an ISocialRepository on demand from the API service and the shared preferences wrapper.
 * get() fetches both from their providers and passes them to the module's provideSocialRepository
 * method. The constructor and create only store the module and the providers, and nothing is
 * cached between calls.
 */
package me.velnodor.android.app.di.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.data.SharedPrefs;
import me.velnodor.android.app.domain.repositories.ISocialRepository;

public final class RepositoryModule_ProvideSocialRepositoryFactory implements Factory<ISocialRepository> {
  private final RepositoryModule module;
  private final Provider mustApiServiceProvider;

  private final Provider sharedPrefsProvider;

  public RepositoryModule_ProvideSocialRepositoryFactory(
      RepositoryModule module,
      Provider mustApiServiceProvider,
      Provider sharedPrefsProvider) {
    this.module = module;
    this.mustApiServiceProvider = mustApiServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  /**
   * The API service is fetched before the prefs, and each is cast from its raw provider. A null
   * repository throws NullPointerException with the message below.
   */
  @Override public ISocialRepository get() {
    return Preconditions.checkNotNull(
        module.provideSocialRepository((MustApiService) mustApiServiceProvider.get(), (SharedPrefs) sharedPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(
      RepositoryModule module,
      Provider mustApiServiceProvider,
      Provider sharedPrefsProvider) {
    return new RepositoryModule_ProvideSocialRepositoryFactory(module, mustApiServiceProvider, sharedPrefsProvider);
  }
}
