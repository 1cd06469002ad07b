/*
 * Supplies LeaderboardAdapter objects from a settings interactor held in a final provider field.
 * The static create method builds the factory as an alternative to the constructor.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class LeaderboardAdapter_Factory implements Factory<LeaderboardAdapter> {
  private final Provider<ISettingsInteractor> settingsInteractorProvider;

  public LeaderboardAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static LeaderboardAdapter_Factory create(
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    // Plain wrapper over the constructor that yields a new factory on every call.
    return new LeaderboardAdapter_Factory(settingsInteractorProvider);
  }

  @Override
  public LeaderboardAdapter get() {
    // Each call requests the interactor again and returns a new adapter.
    return new LeaderboardAdapter(settingsInteractorProvider.get());
  }
}
