/*
 * Supplies DataRepositoryImpl objects, each built from an API service fetched from the stored
 * provider at the moment get() is called.
 */
package me.velnodor.android.app.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;

public final class DataRepositoryImpl_Factory implements Factory<DataRepositoryImpl> {
  private Provider<MustApiService> apiServiceProvider;

  public DataRepositoryImpl_Factory(Provider<MustApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DataRepositoryImpl get() {
    // Each call returns a new repository and asks the provider again.
    return new DataRepositoryImpl(apiServiceProvider.get());
  }
}
