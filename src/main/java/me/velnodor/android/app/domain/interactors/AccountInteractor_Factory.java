/*
 * Creates a new AccountInteractor on every get() call, passing it the account repository that the
 * stored provider returns at that moment, cast to IAccountRepository.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IAccountRepository;

public final class AccountInteractor_Factory implements Factory<AccountInteractor> {
  private Provider accountRepositoryProvider;

  public AccountInteractor_Factory(Provider accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountInteractor get() {
    return new AccountInteractor((IAccountRepository) accountRepositoryProvider.get());
  }
}
