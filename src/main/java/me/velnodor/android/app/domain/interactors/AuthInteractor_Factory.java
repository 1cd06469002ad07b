/*
 * Builds an AuthInteractor on each get() from three repositories, auth, account and settings. They
 * are read from the providers given at construction and passed to the constructor in that order.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IAccountRepository;
import me.velnodor.android.app.domain.repositories.IAuthRepository;
import me.velnodor.android.app.domain.repositories.ISettingsRepository;

public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  private Provider authRepositoryProvider;

  private Provider accountRepositoryProvider;

  private Provider settingsRepositoryProvider;

  public AuthInteractor_Factory(
      Provider authRepositoryProvider,
      Provider accountRepositoryProvider,
      Provider settingsRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AuthInteractor get() {
    // No null check is applied here, so whatever the providers return is handed straight to the
    // AuthInteractor constructor. A provider of the wrong type fails with ClassCastException.
    return new AuthInteractor(
        (IAuthRepository) authRepositoryProvider.get(),
        (IAccountRepository) accountRepositoryProvider.get(),
        (ISettingsRepository) settingsRepositoryProvider.get());
  }
}
