/*
 * Installs a FeedPresenter from a stored provider into the mFeedPresenter field of a FeedFragment.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.FeedPresenter;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private Provider<FeedPresenter> mFeedPresenterProvider;

  public FeedFragment_MembersInjector(Provider<FeedPresenter> mFeedPresenterProvider) {
    this.mFeedPresenterProvider = mFeedPresenterProvider;
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // The presenter is fetched when this runs, after the fragment object exists, and not when the
    // injector is built.
    injectFeedPresenter(instance, mFeedPresenterProvider.get());
  }

  public static void injectFeedPresenter(FeedFragment instance, FeedPresenter mFeedPresenter) {
    instance.mFeedPresenter = mFeedPresenter;
  }
}
