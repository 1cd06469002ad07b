package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.InsightsPresenter;
import me.velnodor.android.app.ui.adapter.CounterAdapter;
import me.velnodor.android.app.ui.adapter.PersonAdapter;

public final class InsightsFragment_MembersInjector implements MembersInjector<InsightsFragment> {
  /**
   * Fills actorsAdapter; injectSecondPersonAdapter takes the same PersonAdapter type, so swapped
   * arguments would still compile.
   */
  public static void injectPersonAdapter(InsightsFragment instance,
      PersonAdapter actorsAdapter) {
    instance.actorsAdapter = actorsAdapter;
  }

  /**
   * counterAdapter must stay reachable from this package.
   */
  public static void injectCounterAdapter(InsightsFragment instance,
      CounterAdapter counterAdapter) {
    instance.counterAdapter = counterAdapter;
  }

  /**
   * Fills directorsAdapter, not actorsAdapter, even though the parameter type is the same.
   */
  public static void injectSecondPersonAdapter(InsightsFragment instance,
      PersonAdapter directorsAdapter) {
    instance.directorsAdapter = directorsAdapter;
  }

  public static void injectInsightsPresenter(InsightsFragment instance,
      InsightsPresenter insightsPresenter) {
    instance.insightsPresenter = insightsPresenter;
  }
}
