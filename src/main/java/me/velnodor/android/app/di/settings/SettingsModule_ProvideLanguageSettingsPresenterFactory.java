/*
 * Supplies a LanguageSettingsPresenter from three raw providers stored at construction. Each get()
 * reads the settings interactor, account interactor and router in that order, casts them and
 * passes them to provideLanguageSettingsPresenter. checkNotNull turns a null result into a
 * NullPointerException.
 */
package me.velnodor.android.app.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.LanguageSettingsPresenter;

public final class SettingsModule_ProvideLanguageSettingsPresenterFactory implements Factory<LanguageSettingsPresenter> {
    private SettingsModule module;
  private Provider settingsInteractorProvider;

  private Provider accountInteractorProvider;

  private Provider appRouterProvider;

  public SettingsModule_ProvideLanguageSettingsPresenterFactory(
      Provider settingsInteractorProvider,
      Provider accountInteractorProvider,
      Provider appRouterProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public LanguageSettingsPresenter get() {
    // Nothing is cached, so each call queries all three providers again and returns whatever the
    // module method builds.
    return Preconditions.checkNotNull(module.provideLanguageSettingsPresenter((ISettingsInteractor) settingsInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (AppRouter) appRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
