/*
 * Injects a FeedSocialAdapter and a FeedActivityPresenter into a FeedSocialFragment. Both come
 * from providers captured at construction. injectMembers stores the adapter first, then the
 * presenter, through static helpers that can also be used on their own.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.FeedActivityPresenter;
import me.velnodor.android.app.ui.adapter.FeedSocialAdapter;

public final class FeedSocialFragment_MembersInjector implements MembersInjector<FeedSocialFragment> {
  private Provider<FeedSocialAdapter> feedSocialAdapterProvider;

  /**
   * The presenter type is FeedActivityPresenter even though the fragment is the social one, and
   * the field it fills is mFeedActivityPresenter.
   */
  private Provider<FeedActivityPresenter> mFeedActivityPresenterProvider;

  public FeedSocialFragment_MembersInjector(Provider<FeedSocialAdapter> feedSocialAdapterProvider,
      Provider<FeedActivityPresenter> mFeedActivityPresenterProvider) {
    this.feedSocialAdapterProvider = feedSocialAdapterProvider;
    this.mFeedActivityPresenterProvider = mFeedActivityPresenterProvider;
  }

  public static MembersInjector<FeedSocialFragment> create(
      Provider<FeedSocialAdapter> feedSocialAdapterProvider,
      Provider<FeedActivityPresenter> mFeedActivityPresenterProvider) {
    // Does nothing beyond the constructor call. Each call gives a separate injector sharing the
    // same two providers.
    return new FeedSocialFragment_MembersInjector(feedSocialAdapterProvider, mFeedActivityPresenterProvider);
  }

  @Override
  public void injectMembers(FeedSocialFragment instance) {
    injectFeedSocialAdapter(instance, feedSocialAdapterProvider.get());
    // Runs only after feedSocialAdapter is stored, so a failure here leaves the adapter in place.
    injectFeedActivityPresenter(instance, mFeedActivityPresenterProvider.get());
  }

  public static void injectFeedSocialAdapter(FeedSocialFragment instance,
      FeedSocialAdapter feedSocialAdapter) {
    instance.feedSocialAdapter = feedSocialAdapter;
  }

  public static void injectFeedActivityPresenter(FeedSocialFragment instance,
      FeedActivityPresenter mFeedActivityPresenter) {
    instance.mFeedActivityPresenter = mFeedActivityPresenter;
  }
}
