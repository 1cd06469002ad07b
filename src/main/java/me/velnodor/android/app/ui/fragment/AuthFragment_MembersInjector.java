/*
 * Hands an AuthPresenter from its provider to the mAuthPresenter field of an AuthFragment when
 * injectMembers runs.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.AuthPresenter;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private Provider<AuthPresenter> mAuthPresenterProvider;

  public AuthFragment_MembersInjector(Provider<AuthPresenter> mAuthPresenterProvider) {
    this.mAuthPresenterProvider = mAuthPresenterProvider;
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    // The provider is asked at injection time, not at construction, so the presenter is resolved
    // only once a fragment exists.
    injectAuthPresenter(instance, mAuthPresenterProvider.get());
  }

  public static void injectAuthPresenter(AuthFragment instance, AuthPresenter mAuthPresenter) {
    instance.mAuthPresenter = mAuthPresenter;
  }
}
