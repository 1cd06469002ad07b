/*
 * Installs a LanguageSettingsPresenter from a stored provider into a LanguageSettingsFragment.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.LanguageSettingsPresenter;

public final class LanguageSettingsFragment_MembersInjector implements MembersInjector<LanguageSettingsFragment> {
  private Provider<LanguageSettingsPresenter> languageSettingsPresenterProvider;

  public LanguageSettingsFragment_MembersInjector(
      Provider<LanguageSettingsPresenter> languageSettingsPresenterProvider) {
    this.languageSettingsPresenterProvider = languageSettingsPresenterProvider;
  }

  @Override
  public void injectMembers(LanguageSettingsFragment instance) {
    // Each call asks the provider again. Calling it twice on one fragment may replace the
    // presenter with a different instance, depending on how the provider is scoped.
    injectLanguageSettingsPresenter(instance, languageSettingsPresenterProvider.get());
  }

  public static void injectLanguageSettingsPresenter(LanguageSettingsFragment instance,
      LanguageSettingsPresenter languageSettingsPresenter) {
    instance.languageSettingsPresenter = languageSettingsPresenter;
  }
}
