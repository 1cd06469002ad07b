/*
 * Supplies SearchRepositoryImpl objects, each built from an API service requested from the final
 * provider field when get() is called.
 */
package me.velnodor.android.app.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<MustApiService> apiServiceProvider;

  public SearchRepositoryImpl_Factory(Provider<MustApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Each call asks the provider again and constructs a new repository.
    return new SearchRepositoryImpl(apiServiceProvider.get());
  }
}
