/*
 * Builds AuthRepositoryImpl objects by reading the API service, SharedPrefs and auth manager from
 * three stored providers each time get() runs. The constructor only stores the providers, so no
 * dependency is resolved until the first get().
 */
package me.velnodor.android.app.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.IAuthManager;
import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.data.SharedPrefs;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private Provider<MustApiService> apiServiceProvider;

  private Provider<SharedPrefs> sharedPrefsProvider;

  private Provider<IAuthManager> authManagerProvider;

  public AuthRepositoryImpl_Factory(
      Provider<MustApiService> apiServiceProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<IAuthManager> authManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // The three providers are queried left to right: API service, then preferences, then auth
    // manager. If one throws, the ones after it are never asked.
    return new AuthRepositoryImpl(
        apiServiceProvider.get(), sharedPrefsProvider.get(), authManagerProvider.get());
  }
}
