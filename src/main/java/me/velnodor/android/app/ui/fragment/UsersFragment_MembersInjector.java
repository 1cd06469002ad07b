package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.UsersPresenter;
import me.velnodor.android.app.ui.adapter.UsersAdapter;

public final class UsersFragment_MembersInjector implements MembersInjector<UsersFragment> {
  /**
   * Each method sets one field directly, with no null check.
   */
  public static void injectUsersPresenter(UsersFragment instance,
      UsersPresenter mUsersPresenter) {
    instance.mUsersPresenter = mUsersPresenter;
  }

  /**
   * usersAdapter must stay reachable from this package.
   */
  public static void injectUsersAdapter(UsersFragment instance, UsersAdapter usersAdapter) {
    instance.usersAdapter = usersAdapter;
  }
}
