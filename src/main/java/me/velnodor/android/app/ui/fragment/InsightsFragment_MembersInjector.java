/*
 * Fills four fields of an InsightsFragment: two PersonAdapter fields for actors and directors, a
 * CounterAdapter and an InsightsPresenter. Each field has its own provider, so the two
 * PersonAdapter fields are filled by separate get() calls. injectMembers writes them in the order
 * actors, counter, directors, presenter, and stops at the first provider that throws.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.InsightsPresenter;
import me.velnodor.android.app.ui.adapter.CounterAdapter;
import me.velnodor.android.app.ui.adapter.PersonAdapter;

public final class InsightsFragment_MembersInjector implements MembersInjector<InsightsFragment> {
  /**
   * This provider is kept apart from directorsAdapterProvider even though both yield
   * PersonAdapter. Whether they return the same object depends on their bindings.
   */
  private Provider<PersonAdapter> actorsAdapterProvider;

  private Provider<CounterAdapter> counterAdapterProvider;

  private Provider<PersonAdapter> directorsAdapterProvider;

  private Provider<InsightsPresenter> insightsPresenterProvider;

  public InsightsFragment_MembersInjector(
      Provider<PersonAdapter> actorsAdapterProvider,
      Provider<CounterAdapter> counterAdapterProvider,
      Provider<PersonAdapter> directorsAdapterProvider,
      Provider<InsightsPresenter> insightsPresenterProvider) {
    this.actorsAdapterProvider = actorsAdapterProvider;
    this.counterAdapterProvider = counterAdapterProvider;
    this.directorsAdapterProvider = directorsAdapterProvider;
    this.insightsPresenterProvider = insightsPresenterProvider;
  }

  @Override
  public void injectMembers(InsightsFragment instance) {
    injectPersonAdapter(instance, actorsAdapterProvider.get());
    injectCounterAdapter(instance, counterAdapterProvider.get());
    // The helper named for a second person adapter fills directorsAdapter, while
    // injectPersonAdapter fills actorsAdapter.
    injectSecondPersonAdapter(instance, directorsAdapterProvider.get());
    injectInsightsPresenter(instance, insightsPresenterProvider.get());
  }

  public static void injectPersonAdapter(InsightsFragment instance,
      PersonAdapter actorsAdapter) {
    instance.actorsAdapter = actorsAdapter;
  }

  public static void injectCounterAdapter(InsightsFragment instance,
      CounterAdapter counterAdapter) {
    instance.counterAdapter = counterAdapter;
  }

  public static void injectSecondPersonAdapter(InsightsFragment instance,
      PersonAdapter directorsAdapter) {
    instance.directorsAdapter = directorsAdapter;
  }

  public static void injectInsightsPresenter(InsightsFragment instance,
      InsightsPresenter insightsPresenter) {
    instance.insightsPresenter = insightsPresenter;
  }
}
