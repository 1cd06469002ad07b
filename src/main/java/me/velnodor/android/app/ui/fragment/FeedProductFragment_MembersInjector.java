/*
 * Fills a FeedProductFragment with a FeedProductAdapter and a FeedProductPresenter taken from two
 * providers stored since construction. The static create method only wraps the constructor.
 * injectMembers calls the two static helpers in a fixed order, adapter then presenter, and each
 * writes one package-visible field of the fragment.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.FeedProductPresenter;
import me.velnodor.android.app.ui.adapter.FeedProductAdapter;

public final class FeedProductFragment_MembersInjector implements MembersInjector<FeedProductFragment> {
  private Provider<FeedProductAdapter> feedProductAdapterProvider;

  private Provider<FeedProductPresenter> mFeedProductPresenterProvider;

  public FeedProductFragment_MembersInjector(
      Provider<FeedProductAdapter> feedProductAdapterProvider,
      Provider<FeedProductPresenter> mFeedProductPresenterProvider) {
    this.feedProductAdapterProvider = feedProductAdapterProvider;
    this.mFeedProductPresenterProvider = mFeedProductPresenterProvider;
  }

  /**
   * Uses the same argument order as the constructor, adapter provider then presenter provider.
   * Swapping them would not compile, because the generic types differ.
   */
  public static MembersInjector<FeedProductFragment> create(
      Provider<FeedProductAdapter> feedProductAdapterProvider,
      Provider<FeedProductPresenter> mFeedProductPresenterProvider) {
    return new FeedProductFragment_MembersInjector(
        feedProductAdapterProvider, mFeedProductPresenterProvider);
  }

  @Override
  public void injectMembers(FeedProductFragment instance) {
    injectFeedProductAdapter(instance, feedProductAdapterProvider.get());
    // Reached only when the adapter lookup succeeded. A throw here leaves feedProductAdapter
    // assigned.
    injectFeedProductPresenter(instance, mFeedProductPresenterProvider.get());
  }

  public static void injectFeedProductAdapter(FeedProductFragment instance,
      FeedProductAdapter feedProductAdapter) {
    instance.feedProductAdapter = feedProductAdapter;
  }

  public static void injectFeedProductPresenter(FeedProductFragment instance,
      FeedProductPresenter mFeedProductPresenter) {
    instance.mFeedProductPresenter = mFeedProductPresenter;
  }
}
