/*
 * Supplies a LanguageListPresenter by reading the settings interactor provider on each get(),
 * casting the value and handing it to the module's provideLanguageListPresenter. A null result
 * becomes a NullPointerException with the message given.
 */
package me.velnodor.android.app.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.LanguageListPresenter;

public final class SettingsModule_ProvideLanguageListPresenterFactory implements Factory<LanguageListPresenter> {
    private SettingsModule module;
  private Provider settingsInteractorProvider;

  public SettingsModule_ProvideLanguageListPresenterFactory(Provider settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public LanguageListPresenter get() {
    // The cast throws ClassCastException if the raw provider yields any other type.
    return Preconditions.checkNotNull(module.provideLanguageListPresenter((ISettingsInteractor) settingsInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
