/*
 * Produces the IAnalyticManager binding by calling AnalyticModule.provideAnalyticManager. It
 * passes a Context, FirebaseAnalytics, IMustAnalytics and SharedPrefs, each pulled from its
 * provider when get() runs. The module and providers are final and fixed at construction, either
 * directly or through the static create, which returns the instance typed as a plain Factory. A
 * null from the module method becomes a NullPointerException instead of being returned.
 */
package me.velnodor.android.app.di.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.analytic.IMustAnalytics;
import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.SharedPrefs;

public final class AnalyticModule_ProvideAnalyticsManagerFactory implements Factory<IAnalyticManager> {
  private final AnalyticModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<IMustAnalytics> mustAnalyticsProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  public AnalyticModule_ProvideAnalyticsManagerFactory(AnalyticModule module,
      Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IMustAnalytics> mustAnalyticsProvider, Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.mustAnalyticsProvider = mustAnalyticsProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public IAnalyticManager get() {
    // All four providers are queried on every call. Whether the module method receives fresh or
    // shared dependencies depends on how each provider is scoped, not on this factory.
    return Preconditions.checkNotNull(module.provideAnalyticManager(contextProvider.get(), firebaseAnalyticsProvider.get(), mustAnalyticsProvider.get(), sharedPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAnalyticManager> create(AnalyticModule module,
      Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IMustAnalytics> mustAnalyticsProvider, Provider<SharedPrefs> sharedPrefsProvider) {
    return new AnalyticModule_ProvideAnalyticsManagerFactory(module, contextProvider, firebaseAnalyticsProvider, mustAnalyticsProvider, sharedPrefsProvider);
  }
}
