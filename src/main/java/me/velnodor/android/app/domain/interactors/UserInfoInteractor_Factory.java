/*
 * Creates a UserInfoInteractor on every get() call from user info, account and settings
 * repositories. Each is fetched from its own provider and passed in that order.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IAccountRepository;
import me.velnodor.android.app.domain.repositories.ISettingsRepository;
import me.velnodor.android.app.domain.repositories.IUserInfoRepository;

public final class UserInfoInteractor_Factory implements Factory<UserInfoInteractor> {
  private Provider userInfoRepositoryProvider;

  private Provider accountRepositoryProvider;

  private Provider settingsRepositoryProvider;

  public UserInfoInteractor_Factory(
      Provider userInfoRepositoryProvider,
      Provider accountRepositoryProvider,
      Provider settingsRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public UserInfoInteractor get() {
    // All three providers are queried on each call. Because they are raw types, passing them to
    // the constructor in another order compiles and fails only here with ClassCastException.
    return new UserInfoInteractor(
        (IUserInfoRepository) userInfoRepositoryProvider.get(),
        (IAccountRepository) accountRepositoryProvider.get(),
        (ISettingsRepository) settingsRepositoryProvider.get());
  }
}
