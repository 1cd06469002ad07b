/*
 * Builds ProductScreenAdapter objects from a settings interactor and an account interactor, each
 * pulled from its own stored provider every time get() runs. The constructor only keeps the
 * providers, so no interactor is resolved early.
 */
package me.velnodor.android.app.ui.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class ProductScreenAdapter_Factory implements Factory<ProductScreenAdapter> {
  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  public ProductScreenAdapter_Factory(
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public ProductScreenAdapter get() {
    // Arguments are evaluated left to right, settings before account. Each call produces a new
    // adapter.
    return new ProductScreenAdapter(settingsInteractorProvider.get(), accountInteractorProvider.get());
  }
}
