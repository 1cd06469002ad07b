/*
 * Supplies MentionAdapter objects, each built from a settings interactor requested from the stored
 * provider when get() is called.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class MentionAdapter_Factory implements Factory<MentionAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public MentionAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public MentionAdapter get() {
    // Asks the provider on every call and returns a distinct adapter each time.
    return new MentionAdapter(settingsInteractorProvider.get());
  }
}
