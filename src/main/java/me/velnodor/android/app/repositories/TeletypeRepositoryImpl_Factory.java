/*
 * Supplies TeletypeRepositoryImpl objects, each built from a TeletypeApiService rather than the
 * API service used by the other repository factories in this package.
 */
package me.velnodor.android.app.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.TeletypeApiService;

public final class TeletypeRepositoryImpl_Factory
    implements Factory<TeletypeRepositoryImpl> {
  private Provider<TeletypeApiService> teletypeApiServiceProvider;

  public TeletypeRepositoryImpl_Factory(Provider<TeletypeApiService> teletypeApiServiceProvider) {
    this.teletypeApiServiceProvider = teletypeApiServiceProvider;
  }

  @Override
  public TeletypeRepositoryImpl get() {
    // Queries the Teletype provider again on every call and returns a new repository.
    return new TeletypeRepositoryImpl(teletypeApiServiceProvider.get());
  }
}
