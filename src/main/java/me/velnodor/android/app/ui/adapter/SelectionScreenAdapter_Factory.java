/*
 * Supplies SelectionScreenAdapter objects built from a settings interactor fetched during each
 * get() call. The static create method builds the factory as an alternative to the constructor.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class SelectionScreenAdapter_Factory implements Factory<SelectionScreenAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public SelectionScreenAdapter_Factory(Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static SelectionScreenAdapter_Factory create(
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    // Wraps the given provider in a new factory on every call, just as the constructor does.
    return new SelectionScreenAdapter_Factory(settingsInteractorProvider);
  }

  @Override
  public SelectionScreenAdapter get() {
    // Each call asks the provider again and returns a distinct adapter.
    return new SelectionScreenAdapter(settingsInteractorProvider.get());
  }
}
