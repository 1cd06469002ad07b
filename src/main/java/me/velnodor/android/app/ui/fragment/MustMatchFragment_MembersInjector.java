package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.MustMatchPresenter;

public final class MustMatchFragment_MembersInjector implements MembersInjector<MustMatchFragment> {
  /**
   * Direct field write; mMustMatchPresenter must stay non-private and in this package.
   */
  public static void injectMustMatchPresenter(MustMatchFragment instance,
      MustMatchPresenter mMustMatchPresenter) {
    instance.mMustMatchPresenter = mMustMatchPresenter;
  }
}
