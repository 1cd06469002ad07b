/*
 * Creates a NotificationPresenter on each get() from the settings interactor, the app router and
 * the analytics manager, each taken from a provider stored by the constructor.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public NotificationPresenter_Factory(
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public NotificationPresenter get() {
    // Each call resolves the three providers again, settings first, and hands back a new
    // presenter; the factory itself holds no presenter between calls.
    return new NotificationPresenter(settingsInteractorProvider.get(), appRouterProvider.get(), analyticManagerProvider.get());
  }
}
