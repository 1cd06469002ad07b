/*
 * Supplies a LanguagePresenter. The constructor keeps four raw providers, and get() reads each
 * once and casts the values to the settings interactor, account interactor, analytic manager and
 * router types. It passes them to provideLanguagePresenter and fails with NullPointerException if
 * that returns null.
 */
package me.velnodor.android.app.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.LanguagePresenter;

public final class SettingsModule_ProvideLanguagePresenterFactory implements Factory<LanguagePresenter> {
    private SettingsModule module;
  private Provider settingsInteractorProvider;

  private Provider accountInteractorProvider;

  private Provider analyticManagerProvider;

  private Provider appRouterProvider;

  /**
   * All parameters are raw Provider, so their order is the only thing tying each one to its field.
   * A swapped argument compiles and fails only at a cast in get().
   */
  public SettingsModule_ProvideLanguagePresenterFactory(
      Provider settingsInteractorProvider,
      Provider accountInteractorProvider,
      Provider analyticManagerProvider,
      Provider appRouterProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public LanguagePresenter get() {
    return Preconditions.checkNotNull(module.provideLanguagePresenter((ISettingsInteractor) settingsInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (IAnalyticManager) analyticManagerProvider.get(), (AppRouter) appRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
