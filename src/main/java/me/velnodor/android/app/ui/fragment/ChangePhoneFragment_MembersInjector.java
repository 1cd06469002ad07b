package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class ChangePhoneFragment_MembersInjector implements MembersInjector<ChangePhoneFragment> {
  /**
   * Direct field write; settingsInteractor must stay non-private and in this package.
   */
  public static void injectSettingsInteractor(ChangePhoneFragment instance,
      ISettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}
