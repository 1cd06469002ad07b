package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.SearchPresenter;
import me.velnodor.android.app.ui.adapter.PosterAdapter;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Each method sets one field directly, with no null check.
   */
  public static void injectSearchPresenter(SearchFragment instance,
      SearchPresenter mSearchPresenter) {
    instance.mSearchPresenter = mSearchPresenter;
  }

  /**
   * posterAdapter must stay reachable from this package.
   */
  public static void injectPosterAdapter(SearchFragment instance,
      PosterAdapter posterAdapter) {
    instance.posterAdapter = posterAdapter;
  }
}
