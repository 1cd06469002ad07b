package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.ExploreShowsPresenter;
import me.velnodor.android.app.ui.adapter.ExploreAdapter;

public final class ExploreShowsFragment_MembersInjector implements MembersInjector<ExploreShowsFragment> {
  /**
   * Uses the same ExploreAdapter type as ExploreFragment, but sets this fragment's own field.
   */
  public static void injectExploreAdapter(ExploreShowsFragment instance, ExploreAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The field mExplorePresenter holds an ExploreShowsPresenter, not an ExplorePresenter.
   */
  public static void injectExploreShowsPresenter(ExploreShowsFragment instance,
      ExploreShowsPresenter mExplorePresenter) {
    instance.mExplorePresenter = mExplorePresenter;
  }
}
