/*
 * Installs a SettingsPresenter into the mSettingsPresenter field of a SettingsFragment.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.SettingsPresenter;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private Provider<SettingsPresenter> mSettingsPresenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> mSettingsPresenterProvider) {
    this.mSettingsPresenterProvider = mSettingsPresenterProvider;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The provider is queried here, at injection time, so each injected fragment gets whatever the
    // provider returns at that moment.
    injectSettingsPresenter(instance, mSettingsPresenterProvider.get());
  }

  public static void injectSettingsPresenter(SettingsFragment instance,
      SettingsPresenter mSettingsPresenter) {
    instance.mSettingsPresenter = mSettingsPresenter;
  }
}
