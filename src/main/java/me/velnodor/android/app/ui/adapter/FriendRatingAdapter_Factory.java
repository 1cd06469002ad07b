/*
 * Supplies FriendRatingAdapter objects by handing a freshly requested settings interactor to the
 * adapter constructor on each get() call.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class FriendRatingAdapter_Factory implements Factory<FriendRatingAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public FriendRatingAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public FriendRatingAdapter get() {
    // Returns a new adapter every time. The provider is consulted again on each call.
    return new FriendRatingAdapter(settingsInteractorProvider.get());
  }
}
