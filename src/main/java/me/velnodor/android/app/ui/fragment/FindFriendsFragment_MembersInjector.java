/*
 * Sets the mFindFriendsPresenter field of a FindFriendsFragment from a provider captured by the
 * constructor.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.FindFriendsPresenter;

public final class FindFriendsFragment_MembersInjector implements MembersInjector<FindFriendsFragment> {
  private Provider<FindFriendsPresenter> mFindFriendsPresenterProvider;

  public FindFriendsFragment_MembersInjector(
      Provider<FindFriendsPresenter> mFindFriendsPresenterProvider) {
    this.mFindFriendsPresenterProvider = mFindFriendsPresenterProvider;
  }

  @Override
  public void injectMembers(FindFriendsFragment instance) {
    // Delegates to the static helper, so this class writes the field in exactly one place.
    injectFindFriendsPresenter(instance, mFindFriendsPresenterProvider.get());
  }

  public static void injectFindFriendsPresenter(FindFriendsFragment instance,
      FindFriendsPresenter mFindFriendsPresenter) {
    instance.mFindFriendsPresenter = mFindFriendsPresenter;
  }
}
