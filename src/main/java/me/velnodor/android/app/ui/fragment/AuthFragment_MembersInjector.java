package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.AuthPresenter;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  /**
   * Direct field write; mAuthPresenter must stay non-private for this to compile.
   */
  public static void injectAuthPresenter(AuthFragment instance, AuthPresenter mAuthPresenter) {
    instance.mAuthPresenter = mAuthPresenter;
  }
}
