package me.velnodor.android.app.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies an OkHttpClient through provideTeletypeOkHttpClient. Unlike the main client factory, it
 * needs no cache, prefs or auth inputs.
 */
public final class RemoteDataModule_ProvideTeletypeOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RemoteDataModule module;

  public RemoteDataModule_ProvideTeletypeOkHttpClientFactory(RemoteDataModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // A null client throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTeletypeOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(RemoteDataModule module) {
    return new RemoteDataModule_ProvideTeletypeOkHttpClientFactory(module);
  }
}
