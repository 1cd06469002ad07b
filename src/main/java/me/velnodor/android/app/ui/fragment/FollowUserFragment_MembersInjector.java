/*
 * Supplies a FollowUserFragment with its FollowUserPresenter, fetching it from the stored provider
 * whenever injectMembers runs.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.FollowUserPresenter;

public final class FollowUserFragment_MembersInjector implements MembersInjector<FollowUserFragment> {
  private Provider<FollowUserPresenter> mFollowUserPresenterProvider;

  public FollowUserFragment_MembersInjector(
      Provider<FollowUserPresenter> mFollowUserPresenterProvider) {
    this.mFollowUserPresenterProvider = mFollowUserPresenterProvider;
  }

  @Override
  public void injectMembers(FollowUserFragment instance) {
    injectFollowUserPresenter(instance, mFollowUserPresenterProvider.get());
  }

  public static void injectFollowUserPresenter(FollowUserFragment instance,
      FollowUserPresenter mFollowUserPresenter) {
    // A plain assignment: whatever the caller passes, null included, replaces the current value.
    instance.mFollowUserPresenter = mFollowUserPresenter;
  }
}
