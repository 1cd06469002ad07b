/*
 * Builds SocialRepositoryImpl objects by requesting an API service and a SharedPrefs value from
 * two stored providers on each get() call.
 */
package me.velnodor.android.app.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.data.SharedPrefs;

public final class SocialRepositoryImpl_Factory implements Factory<SocialRepositoryImpl> {
  private Provider<MustApiService> apiServiceProvider;

  private Provider<SharedPrefs> sharedPrefsProvider;

  public SocialRepositoryImpl_Factory(
      Provider<MustApiService> apiServiceProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public SocialRepositoryImpl get() {
    // The API service is fetched before the preferences. Every call constructs a new repository.
    return new SocialRepositoryImpl(apiServiceProvider.get(), sharedPrefsProvider.get());
  }
}
