package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.ShowsPresenter;
import me.velnodor.android.app.ui.adapter.PosterAdapter;

public final class ShowsFragment_MembersInjector implements MembersInjector<ShowsFragment> {
  /**
   * Each method sets one field directly, with no null check.
   */
  public static void injectShowsPresenter(ShowsFragment instance,
      ShowsPresenter mShowsPresenter) {
    instance.mShowsPresenter = mShowsPresenter;
  }

  /**
   * posterAdapter must stay reachable from this package.
   */
  public static void injectPosterAdapter(ShowsFragment instance,
      PosterAdapter posterAdapter) {
    instance.posterAdapter = posterAdapter;
  }
}
