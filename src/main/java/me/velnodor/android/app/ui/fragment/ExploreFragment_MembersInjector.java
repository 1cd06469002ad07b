package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.ExplorePresenter;
import me.velnodor.android.app.ui.adapter.ExploreAdapter;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  /**
   * The adapter and presenter fields are set separately, with no null check on either.
   */
  public static void injectExploreAdapter(ExploreFragment instance, ExploreAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * mExplorePresenter must stay reachable from this package.
   */
  public static void injectExplorePresenter(ExploreFragment instance,
      ExplorePresenter mExplorePresenter) {
    instance.mExplorePresenter = mExplorePresenter;
  }
}
