/*
 * Fills a WatchedFragment's injected fields. injectMembers takes one PosterAdapter and one
 * WatchedPresenter from its Providers and passes each to a static setter that assigns the field
 * directly, so those fields must stay reachable from this package.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.WatchedPresenter;
import me.velnodor.android.app.ui.adapter.PosterAdapter;

public final class WatchedFragment_MembersInjector implements MembersInjector<WatchedFragment> {
  private final Provider<PosterAdapter> posterAdapterProvider;

  private final Provider<WatchedPresenter> mWatchedPresenterProvider;

  private WatchedFragment_MembersInjector(Provider<PosterAdapter> posterAdapterProvider,
      Provider<WatchedPresenter> mWatchedPresenterProvider) {
    this.posterAdapterProvider = posterAdapterProvider;
    this.mWatchedPresenterProvider = mWatchedPresenterProvider;
  }

  @Override
  public void injectMembers(WatchedFragment instance) {
    // The adapter is set before the presenter, and both Provider.get calls happen again on every
    // injectMembers call.
    injectPosterAdapter(instance, posterAdapterProvider.get());
    injectMWatchedPresenter(instance, mWatchedPresenterProvider.get());
  }

  public static void injectPosterAdapter(WatchedFragment instance, PosterAdapter posterAdapter) {
    // The PosterAdapter argument is stored in the field named watchedAdapter.
    instance.watchedAdapter = posterAdapter;
  }

  public static void injectMWatchedPresenter(WatchedFragment instance,
      WatchedPresenter mWatchedPresenter) {
    instance.mWatchedPresenter = mWatchedPresenter;
  }
}
