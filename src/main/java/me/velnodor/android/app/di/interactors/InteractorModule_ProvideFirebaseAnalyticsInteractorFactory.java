/*
 * Builds an IFirebaseAnalyticInteractor from an IAnalyticManager and a SharedPrefs instance, each
 * fetched from its provider, by calling InteractorModule.createFirebaseAnalyticInteractor inside
 * get(). The module and providers are held in final fields set by the constructor or by the
 * equivalent static create method, and nothing is resolved before get() runs.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.SharedPrefs;
import me.velnodor.android.app.presentation.interactors.IFirebaseAnalyticInteractor;

public final class InteractorModule_ProvideFirebaseAnalyticsInteractorFactory
    implements Factory<IFirebaseAnalyticInteractor> {
  private final InteractorModule module;

  private final Provider<IAnalyticManager> analyticManagerProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  public InteractorModule_ProvideFirebaseAnalyticsInteractorFactory(
      InteractorModule module,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    this.module = module;
    this.analyticManagerProvider = analyticManagerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public IFirebaseAnalyticInteractor get() {
    // The analytics manager is resolved before the preferences; a null module result raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createFirebaseAnalyticInteractor(
            analyticManagerProvider.get(), sharedPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A new factory is built on every call.
   */
  public static Factory<IFirebaseAnalyticInteractor> create(
      InteractorModule module,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<SharedPrefs> sharedPrefsProvider) {
    return new InteractorModule_ProvideFirebaseAnalyticsInteractorFactory(
        module, analyticManagerProvider, sharedPrefsProvider);
  }
}
