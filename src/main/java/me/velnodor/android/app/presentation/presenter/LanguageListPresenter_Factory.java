/*
 * Builds a LanguageListPresenter on each get() from a settings-interactor provider, and offers a
 * static create() as an alternative to calling the constructor.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class LanguageListPresenter_Factory implements Factory<LanguageListPresenter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public LanguageListPresenter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static LanguageListPresenter_Factory create(
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    // create() adds nothing beyond the constructor; the provider is stored, not resolved.
    return new LanguageListPresenter_Factory(settingsInteractorProvider);
  }

  @Override
  public LanguageListPresenter get() {
    return new LanguageListPresenter(settingsInteractorProvider.get());
  }
}
