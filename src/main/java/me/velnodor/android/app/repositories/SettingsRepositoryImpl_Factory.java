/*
 * Builds SettingsRepositoryImpl objects from an API service, SharedPrefs and an Android Context,
 * each taken from its own stored provider during every get() call. The constructor only records
 * the providers, so nothing is resolved until get().
 */
package me.velnodor.android.app.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;
import me.velnodor.android.app.data.SharedPrefs;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private Provider<MustApiService> apiServiceProvider;

  private Provider<SharedPrefs> sharedPrefsProvider;

  private Provider<Context> contextProvider;

  public SettingsRepositoryImpl_Factory(
      Provider<MustApiService> apiServiceProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // Providers are queried left to right: API service, then preferences, then Context. An
    // exception from one stops the later ones from being asked.
    return new SettingsRepositoryImpl(
        apiServiceProvider.get(), sharedPrefsProvider.get(), contextProvider.get());
  }
}
