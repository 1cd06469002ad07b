/*
 * Fills two fields of a ChangeAvatarFragment, an analytics manager and a settings interactor, each
 * from its own provider stored since construction. injectMembers sets them in a fixed order
 * through two static helpers. Callers can also use those helpers directly with ready instances.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class ChangeAvatarFragment_MembersInjector implements MembersInjector<ChangeAvatarFragment> {
  private Provider<IAnalyticManager> analyticManagerProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public ChangeAvatarFragment_MembersInjector(
      Provider<IAnalyticManager> analyticManagerProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.analyticManagerProvider = analyticManagerProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public void injectMembers(ChangeAvatarFragment instance) {
    // Analytics is set first. If the settings provider's get() throws, the fragment is left with
    // analyticManager set and mSettingsInteractor unchanged.
    injectAnalyticManager(instance, analyticManagerProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
  }

  public static void injectAnalyticManager(ChangeAvatarFragment instance,
      IAnalyticManager analyticManager) {
    instance.analyticManager = analyticManager;
  }

  /**
   * mSettingsInteractor must stay reachable from this package.
   */
  public static void injectSettingsInteractor(ChangeAvatarFragment instance,
      ISettingsInteractor settingsInteractor) {
    instance.mSettingsInteractor = settingsInteractor;
  }
}
