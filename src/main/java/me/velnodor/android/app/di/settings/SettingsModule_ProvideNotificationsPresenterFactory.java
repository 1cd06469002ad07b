/*
 * Supplies a NotificationPresenter. The constructor stores providers for the settings interactor,
 * router and analytic manager. get() reads each one, casts it and passes them in that order to
 * provideNotificationPresenter, which must not return null or checkNotNull throws.
 */
package me.velnodor.android.app.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.NotificationPresenter;

public final class SettingsModule_ProvideNotificationsPresenterFactory implements Factory<NotificationPresenter> {
    private SettingsModule module;
  private Provider settingsInteractorProvider;

  private Provider appRouterProvider;

  private Provider analyticManagerProvider;

  /**
   * Here the router comes before the analytic manager, which is the order the module method takes
   * them in. Keep the two lists aligned when changing either one.
   */
  public SettingsModule_ProvideNotificationsPresenterFactory(
      Provider settingsInteractorProvider,
      Provider appRouterProvider,
      Provider analyticManagerProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public NotificationPresenter get() {
    return Preconditions.checkNotNull(module.provideNotificationPresenter((ISettingsInteractor) settingsInteractorProvider.get(), (AppRouter) appRouterProvider.get(), (IAnalyticManager) analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
