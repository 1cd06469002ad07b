/*
 * Produces the MustApiService by handing a Retrofit instance from its provider to the module's
 * provideMustApiService; a null result is turned into an exception. Its input is of the type that
 * the Retrofit factories in this package build from Gson and an OkHttpClient.
 */
package me.velnodor.android.app.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.MustApiService;

import retrofit2.Retrofit;

public final class RemoteDataModule_ProvideApiServiceFactory implements Factory<MustApiService> {
  private final RemoteDataModule module;

  private final Provider retrofitProvider;

  public RemoteDataModule_ProvideApiServiceFactory(RemoteDataModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MustApiService get() {
    return Preconditions.checkNotNull(module.provideMustApiService((Retrofit) retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(RemoteDataModule module, Provider retrofitProvider) {
    return new RemoteDataModule_ProvideApiServiceFactory(module, retrofitProvider);
  }
}
