/*
 * Constructs a FirebaseAnalyticInteractor on every get() from an analytics manager and
 * SharedPrefs, taken from two providers in that order.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.SharedPrefs;

public final class FirebaseAnalyticInteractor_Factory
    implements Factory<FirebaseAnalyticInteractor> {
  private Provider analyticManagerProvider;

  private Provider sharedPrefsProvider;

  public FirebaseAnalyticInteractor_Factory(
      Provider analyticManagerProvider,
      Provider sharedPrefsProvider) {
    this.analyticManagerProvider = analyticManagerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public FirebaseAnalyticInteractor get() {
    // No null check is needed because a constructor call never returns null. Only the casts can
    // fail, with ClassCastException.
    return new FirebaseAnalyticInteractor(
        (IAnalyticManager) analyticManagerProvider.get(), (SharedPrefs) sharedPrefsProvider.get());
  }
}
