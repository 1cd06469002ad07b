/*
 * Supplies ErrorHandler instances built from four dependencies: Context, SharedPrefs,
 * IAnalyticManager and AppRouter. The static create method is only a named shortcut for the
 * constructor. Both just store the providers, and nothing is resolved until get() runs. At that
 * point all four providers are asked for a value and a new ErrorHandler is returned each time.
 */
package me.velnodor.android.app.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private Provider<Context> contextProvider;

  private Provider<SharedPrefs> sharedPrefsProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  public ErrorHandler_Factory(Provider<Context> contextProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<IAnalyticManager> analyticManagerProvider, Provider<AppRouter> appRouterProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  public static ErrorHandler_Factory create(Provider<Context> contextProvider,
      Provider<SharedPrefs> sharedPrefsProvider,
      Provider<IAnalyticManager> analyticManagerProvider, Provider<AppRouter> appRouterProvider) {
    return new ErrorHandler_Factory(contextProvider, sharedPrefsProvider, analyticManagerProvider, appRouterProvider);
  }

  @Override
  public ErrorHandler get() {
    // The arguments follow ErrorHandler's constructor order: context, prefs, analytics manager,
    // then router.
    return new ErrorHandler(contextProvider.get(), sharedPrefsProvider.get(), analyticManagerProvider.get(), appRouterProvider.get());
  }
}
