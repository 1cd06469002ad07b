/*
 * Supplies FirebaseAnalytics by passing the Context from its provider to
 * AnalyticModule.provideFirebaseAnalytics on each get(). It throws NullPointerException if the
 * module returns null. create wraps the constructor and exposes the result as a Factory.
 */
package me.velnodor.android.app.di.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final AnalyticModule module;

  private final Provider<Context> contextProvider;

  public AnalyticModule_ProvideFirebaseAnalyticsFactory(AnalyticModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // Each call re-invokes the module method. Reuse of a single FirebaseAnalytics depends on the
    // module or on outer scoping.
    return Preconditions.checkNotNull(module.provideFirebaseAnalytics(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseAnalytics> create(AnalyticModule module,
      Provider<Context> contextProvider) {
    return new AnalyticModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }
}
