/*
 * Resolves IMustAnalytics through AnalyticModule.provideMustAnalytics, feeding it a Context and
 * SharedPrefs drawn from providers each time get() is called. The result is null-checked, and a
 * null causes a NullPointerException with the non-@Nullable message. The static create is
 * equivalent to the constructor but returns the general Factory type.
 */
package me.velnodor.android.app.di.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.analytic.IMustAnalytics;
import me.velnodor.android.app.data.SharedPrefs;

public final class AnalyticModule_ProvideMustAnalyticsFactory implements Factory<IMustAnalytics> {
  private final AnalyticModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  public AnalyticModule_ProvideMustAnalyticsFactory(AnalyticModule module,
      Provider<Context> contextProvider, Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public IMustAnalytics get() {
    // Both providers are read before the module method runs. An exception from either one stops
    // the call before the module is reached.
    return Preconditions.checkNotNull(module.provideMustAnalytics(contextProvider.get(), sharedPrefsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMustAnalytics> create(AnalyticModule module,
      Provider<Context> contextProvider, Provider<SharedPrefs> sharedPrefsProvider) {
    return new AnalyticModule_ProvideMustAnalyticsFactory(module, contextProvider, sharedPrefsProvider);
  }
}
