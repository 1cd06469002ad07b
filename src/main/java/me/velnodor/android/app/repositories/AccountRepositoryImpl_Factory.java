/*
 * Builds AccountRepositoryImpl objects on request by taking one API service and one SharedPrefs
 * value from the two stored providers on each get() call and passing them to the constructor.
 */
package me.velnodor.android.app.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.data.SharedPrefs;

public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  private Provider<MustApiService> apiServiceProvider;

  private Provider<SharedPrefs> sharedPrefsProvider;

  public AccountRepositoryImpl_Factory(
      Provider<MustApiService> apiServiceProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // Each call builds a new repository. Java evaluates arguments left to right, so the API
    // service provider is queried before the preferences provider.
    return new AccountRepositoryImpl(apiServiceProvider.get(), sharedPrefsProvider.get());
  }
}
