package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.ShareProfilePresenter;

public final class ShareProfileFragment_MembersInjector implements MembersInjector<ShareProfileFragment> {
  /**
   * Direct field write; shareProfilePresenter must stay non-private and in this package.
   */
  public static void injectShareProfilePresenter(ShareProfileFragment instance,
      ShareProfilePresenter shareProfilePresenter) {
    instance.shareProfilePresenter = shareProfilePresenter;
  }
}
