/*
 * Produces the okhttp3 Cache by passing a Context from its provider into the module's
 * provideCache; a null result throws instead of being returned. Its type matches what the OkHttp
 * client factory casts from its cacheProvider.
 */
package me.velnodor.android.app.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class RemoteDataModule_ProvideCacheFactory implements Factory<Cache> {
  private final RemoteDataModule module;

  private final Provider contextProvider;

  public RemoteDataModule_ProvideCacheFactory(RemoteDataModule module,
      Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return Preconditions.checkNotNull(module.provideCache((Context) contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory create(RemoteDataModule module, Provider contextProvider) {
    return new RemoteDataModule_ProvideCacheFactory(module, contextProvider);
  }
}
