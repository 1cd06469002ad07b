/*
 * Gives a UserListFragment its UserListPresenter and a UserAdapter from two providers, presenter
 * first.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.UserListPresenter;
import me.velnodor.android.app.ui.adapter.UserAdapter;

public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
  private Provider<UserListPresenter> mUserListPresenterProvider;

  private Provider<UserAdapter> userAdapterProvider;

  public UserListFragment_MembersInjector(
      Provider<UserListPresenter> mUserListPresenterProvider,
      Provider<UserAdapter> userAdapterProvider) {
    this.mUserListPresenterProvider = mUserListPresenterProvider;
    this.userAdapterProvider = userAdapterProvider;
  }

  @Override
  public void injectMembers(UserListFragment instance) {
    injectUserListPresenter(instance, mUserListPresenterProvider.get());
    // Asked only once mUserListPresenter is stored. An exception here leaves the presenter set and
    // userAdapter unchanged.
    injectUserAdapter(instance, userAdapterProvider.get());
  }

  public static void injectUserListPresenter(UserListFragment instance,
      UserListPresenter mUserListPresenter) {
    instance.mUserListPresenter = mUserListPresenter;
  }

  /**
   * Takes a UserAdapter, a different type from the UsersAdapter injected into UsersFragment and
   * FansFragment.
   */
  public static void injectUserAdapter(UserListFragment instance, UserAdapter userAdapter) {
    instance.userAdapter = userAdapter;
  }
}
