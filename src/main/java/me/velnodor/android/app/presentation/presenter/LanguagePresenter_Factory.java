/*
 * Creates a LanguagePresenter on each get() from the settings and account interactors, the app
 * router and the analytics manager. It takes the same first three provider types as
 * LanguageSettingsPresenter_Factory, plus analytics.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
  /**
   * The providers are set once by the constructor and read on each get(); nothing is resolved
   * earlier.
   */
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public LanguagePresenter_Factory(
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public LanguagePresenter get() {
    // Values are passed in constructor order, settings first, and the presenter is new on each
    // call.
    return new LanguagePresenter(settingsInteractorProvider.get(), accountInteractorProvider.get(), appRouterProvider.get(), analyticManagerProvider.get());
  }
}
