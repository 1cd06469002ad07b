/*
 * Injects a settings interactor into a ChangePhoneFragment, asking the stored provider for it each
 * time injectMembers is called.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class ChangePhoneFragment_MembersInjector implements MembersInjector<ChangePhoneFragment> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public ChangePhoneFragment_MembersInjector(
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public void injectMembers(ChangePhoneFragment instance) {
    // Going through the static helper keeps a single assignment path, so direct callers and this
    // method set the field the same way.
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
  }

  /**
   * Direct field write; mSettingsInteractor must stay non-private and in this package.
   */
  public static void injectSettingsInteractor(ChangePhoneFragment instance,
      ISettingsInteractor settingsInteractor) {
    instance.mSettingsInteractor = settingsInteractor;
  }
}
