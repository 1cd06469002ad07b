package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class SeasonAdapter_Factory implements Factory<SeasonAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  @Override
  public SeasonAdapter get() {
    // No instance is reused: each get() creates its own SeasonAdapter.
    return new SeasonAdapter(settingsInteractorProvider.get());
  }
}
