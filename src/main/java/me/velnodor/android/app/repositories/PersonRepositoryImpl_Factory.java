/*
 * Supplies PersonRepositoryImpl objects, each built from an API service fetched from the stored
 * provider when get() runs.
 */
package me.velnodor.android.app.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;

public final class PersonRepositoryImpl_Factory implements Factory<PersonRepositoryImpl> {
  private Provider<MustApiService> apiServiceProvider;

  public PersonRepositoryImpl_Factory(Provider<MustApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PersonRepositoryImpl get() {
    // Queries the provider anew on each call and always returns a new repository instance.
    return new PersonRepositoryImpl(apiServiceProvider.get());
  }
}
