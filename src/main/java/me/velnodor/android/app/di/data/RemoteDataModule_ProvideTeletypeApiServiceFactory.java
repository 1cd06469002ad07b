/*
 * Produces the TeletypeApiService by handing a Retrofit instance from its provider to the module's
 * provideTeletypeApiService, throwing if the module returns null. It has the same shape as the
 * MustApiService factory; only the module method called differs.
 */
package me.velnodor.android.app.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.TeletypeApiService;

import retrofit2.Retrofit;

public final class RemoteDataModule_ProvideTeletypeApiServiceFactory implements Factory<TeletypeApiService> {
  private final RemoteDataModule module;

  private final Provider retrofitProvider;

  public RemoteDataModule_ProvideTeletypeApiServiceFactory(RemoteDataModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeletypeApiService get() {
    // The Retrofit used is whatever retrofitProvider returns at call time, and both Retrofit
    // factories in this package produce that type.
    return Preconditions.checkNotNull(module.provideTeletypeApiService((Retrofit) retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(RemoteDataModule module, Provider retrofitProvider) {
    return new RemoteDataModule_ProvideTeletypeApiServiceFactory(module, retrofitProvider);
  }
}
