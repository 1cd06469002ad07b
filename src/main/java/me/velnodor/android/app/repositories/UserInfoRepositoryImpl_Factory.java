/*
 * Builds UserInfoRepositoryImpl objects by requesting an API service and a SharedPrefs value from
 * two stored providers each time get() is called.
 */
package me.velnodor.android.app.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.data.SharedPrefs;

public final class UserInfoRepositoryImpl_Factory
    implements Factory<UserInfoRepositoryImpl> {
  private Provider<MustApiService> apiServiceProvider;

  private Provider<SharedPrefs> sharedPrefsProvider;

  public UserInfoRepositoryImpl_Factory(
      Provider<MustApiService> apiServiceProvider, Provider<SharedPrefs> sharedPrefsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public UserInfoRepositoryImpl get() {
    // Evaluation is left to right, so the API service is requested before the preferences. Each
    // call returns a new repository.
    return new UserInfoRepositoryImpl(apiServiceProvider.get(), sharedPrefsProvider.get());
  }
}
