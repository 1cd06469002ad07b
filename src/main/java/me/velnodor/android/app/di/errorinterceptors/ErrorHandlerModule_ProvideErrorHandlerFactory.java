/*
 * Supplies IErrorHandler by calling ErrorHandlerModule.createErrorHandler with an Android Context,
 * SharedPrefs, an analytics manager and a router. These are pulled from stored providers on every
 * get(). The handler is therefore built anew each time unless whatever consumes this factory keeps
 * the result.
 */
package me.velnodor.android.app.di.errorinterceptors;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.IErrorHandler;
import me.velnodor.android.app.data.SharedPrefs;
import me.velnodor.android.app.navigation.AppRouter;

public final class ErrorHandlerModule_ProvideErrorHandlerFactory implements Factory<IErrorHandler> {
  private final ErrorHandlerModule module;

  /**
   * Provider of the Android Context; which context it returns is decided by its supplier, not
   * here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefs> sharedPrefsProvider;

  private final Provider<IAnalyticManager> analyticManagerProvider;

  private final Provider<AppRouter> appRouterProvider;

  public ErrorHandlerModule_ProvideErrorHandlerFactory(ErrorHandlerModule module,
      Provider<Context> contextProvider, Provider<SharedPrefs> sharedPrefsProvider,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<AppRouter> appRouterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public IErrorHandler get() {
    // Dependencies are resolved in the order context, prefs, analytics, router before
    // createErrorHandler runs. A null handler raises a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.createErrorHandler(contextProvider.get(), sharedPrefsProvider.get(), analyticManagerProvider.get(), appRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the constructor; all four providers are stored unchecked.
   */
  public static Factory<IErrorHandler> create(ErrorHandlerModule module,
      Provider<Context> contextProvider, Provider<SharedPrefs> sharedPrefsProvider,
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<AppRouter> appRouterProvider) {
    return new ErrorHandlerModule_ProvideErrorHandlerFactory(module, contextProvider, sharedPrefsProvider, analyticManagerProvider, appRouterProvider);
  }
}
