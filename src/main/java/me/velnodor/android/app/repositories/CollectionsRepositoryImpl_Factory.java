/*
 * Supplies CollectionsRepositoryImpl objects, each built from an API service that is fetched from
 * the stored provider when get() is called.
 */
package me.velnodor.android.app.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;

public final class CollectionsRepositoryImpl_Factory
    implements Factory<CollectionsRepositoryImpl> {
  private Provider<MustApiService> apiServiceProvider;

  public CollectionsRepositoryImpl_Factory(Provider<MustApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CollectionsRepositoryImpl get() {
    // Asks the provider again on every call and returns a new repository each time.
    return new CollectionsRepositoryImpl(apiServiceProvider.get());
  }
}
