/*
 * Builds a FollowUserPresenter around the account interactor; the one provider is kept by the
 * constructor and queried afresh on each get(), which returns a new presenter every time.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.IAccountInteractor;

public final class FollowUserPresenter_Factory implements Factory<FollowUserPresenter> {
  private Provider<IAccountInteractor> accountInteractorProvider;

  public FollowUserPresenter_Factory(Provider<IAccountInteractor> accountInteractorProvider) {
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public FollowUserPresenter get() {
    return new FollowUserPresenter(accountInteractorProvider.get());
  }
}
