/*
 * Supplies ProductRepositoryImpl objects by handing a freshly requested API service to the
 * repository constructor on every get() call.
 */
package me.velnodor.android.app.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private Provider<MustApiService> apiServiceProvider;

  public ProductRepositoryImpl_Factory(Provider<MustApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Returns a distinct repository each time. The API service is shared only if the provider
    // returns one object.
    return new ProductRepositoryImpl(apiServiceProvider.get());
  }
}
