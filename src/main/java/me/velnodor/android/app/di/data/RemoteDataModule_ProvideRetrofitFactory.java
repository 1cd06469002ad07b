/*
 * Builds a Retrofit instance by passing a Gson from one provider and an OkHttpClient from another
 * into the module's provideRetrofit; a null result is rejected. It has the same inputs and output
 * type as the teletype Retrofit factory, and the two differ only in which module method they call.
 */
package me.velnodor.android.app.di.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteDataModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RemoteDataModule module;

  private final Provider gsonProvider;

  private final Provider okHttpClientProvider;

  public RemoteDataModule_ProvideRetrofitFactory(RemoteDataModule module, Provider gsonProvider,
      Provider okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is fetched before the client, so a failure in either provider aborts before
    // provideRetrofit runs.
    return Preconditions.checkNotNull(module.provideRetrofit((Gson) gsonProvider.get(), (OkHttpClient) okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(RemoteDataModule module, Provider gsonProvider,
      Provider okHttpClientProvider) {
    return new RemoteDataModule_ProvideRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }
}
