/*
 * Builds a new AnalyticManagerImpl on every get() call from five providers: a String,
 * FirebaseAnalytics, IMustAnalytics, SharedPrefs and a Context. The constructor only stores the
 * providers, and nothing is cached here. Any sharing of one AnalyticManagerImpl instance has to
 * come from whoever holds this factory.
 */
package me.velnodor.android.app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.analytic.IMustAnalytics;
import me.velnodor.android.app.data.SharedPrefs;

public final class AnalyticManagerImpl_Factory implements Factory<AnalyticManagerImpl> {
  private Provider<String> stringProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private Provider<IMustAnalytics> mustAnalyticsProvider;

  private Provider<SharedPrefs> sharedPrefsProvider;

  private Provider<Context> contextProvider;

  public AnalyticManagerImpl_Factory(
      Provider<String> stringProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<IMustAnalytics> mustAnalyticsProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<Context> contextProvider) {
    this.stringProvider = stringProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.mustAnalyticsProvider = mustAnalyticsProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticManagerImpl get() {
    // Each call queries all five providers in turn. Whether these dependencies are shared or fresh
    // is decided by each provider's own scoping, not by this factory.
    return new AnalyticManagerImpl(stringProvider.get(), firebaseAnalyticsProvider.get(), mustAnalyticsProvider.get(), sharedPrefsProvider.get(), contextProvider.get());
  }
}
