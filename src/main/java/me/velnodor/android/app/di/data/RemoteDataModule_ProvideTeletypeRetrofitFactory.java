/*
 * Builds a second Retrofit instance through the module's provideTeletypeRetrofit, taking a Gson
 * and an OkHttpClient from its providers and refusing a null result. Its input and output types
 * match the main Retrofit factory exactly. Which client it receives depends only on the
 * okHttpClientProvider given at construction, and two factories in this package return
 * OkHttpClient.
 */
package me.velnodor.android.app.di.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RemoteDataModule_ProvideTeletypeRetrofitFactory implements Factory<Retrofit> {
  private final RemoteDataModule module;

  private final Provider gsonProvider;

  private final Provider okHttpClientProvider;

  public RemoteDataModule_ProvideTeletypeRetrofitFactory(RemoteDataModule module,
      Provider gsonProvider, Provider okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is fetched first, then the client; if either provider throws, provideTeletypeRetrofit
    // is never called.
    return Preconditions.checkNotNull(module.provideTeletypeRetrofit((Gson) gsonProvider.get(), (OkHttpClient) okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(RemoteDataModule module, Provider gsonProvider,
      Provider okHttpClientProvider) {
    return new RemoteDataModule_ProvideTeletypeRetrofitFactory(module, gsonProvider, okHttpClientProvider);
  }
}
