/*
 * Builds the OkHttpClient from six inputs: the HTTP cache, SharedPrefs, an ErrorInterceptor, a
 * resource manager, the auth manager and a Context. Each is collected from its provider and passed
 * to the module's provideOkHttpClient. Four of these types match what the cache, preferences,
 * resource manager and auth manager factories in this package return. Nothing is stored between
 * calls, so each get() asks all six providers again.
 */
package me.velnodor.android.app.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.data.ErrorInterceptor;
import me.velnodor.android.app.data.IAuthManager;
import me.velnodor.android.app.data.SharedPrefs;
import me.velnodor.android.app.data.resources.IResourceManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class RemoteDataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RemoteDataModule module;

  private final Provider cacheProvider;

  private final Provider sharedPrefsProvider;

  private final Provider errorInterceptorProvider;

  private final Provider resourceManagerProvider;

  private final Provider authManagerProvider;

  private final Provider contextProvider;

  public RemoteDataModule_ProvideOkHttpClientFactory(RemoteDataModule module,
      Provider cacheProvider, Provider sharedPrefsProvider,
      Provider errorInterceptorProvider, Provider resourceManagerProvider,
      Provider authManagerProvider, Provider contextProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are invoked in the order cache, prefs, interceptor, resource manager, auth
    // manager, then context. This order must line up with the module's parameter list, because the
    // casts are the only link between each raw field and its parameter.
    return Preconditions.checkNotNull(module.provideOkHttpClient((Cache) cacheProvider.get(), (SharedPrefs) sharedPrefsProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (IResourceManager) resourceManagerProvider.get(), (IAuthManager) authManagerProvider.get(), (Context) contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create forwards its arguments to the constructor in the same positional order. Since all are
   * raw Provider, swapping two of them still compiles and only fails with a ClassCastException in
   * get().
   */
  public static Factory create(RemoteDataModule module, Provider cacheProvider,
      Provider sharedPrefsProvider, Provider errorInterceptorProvider,
      Provider resourceManagerProvider, Provider authManagerProvider,
      Provider contextProvider) {
    return new RemoteDataModule_ProvideOkHttpClientFactory(module, cacheProvider, sharedPrefsProvider, errorInterceptorProvider, resourceManagerProvider, authManagerProvider, contextProvider);
  }
}
