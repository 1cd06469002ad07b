/*
 * Sets the ExploreAdapter and ExploreShowsPresenter fields of an ExploreShowsFragment from two
 * providers. The static create method is a plain shortcut for the constructor. injectMembers fills
 * the adapter before the presenter.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.ExploreShowsPresenter;
import me.velnodor.android.app.ui.adapter.ExploreAdapter;

public final class ExploreShowsFragment_MembersInjector implements MembersInjector<ExploreShowsFragment> {
  private Provider<ExploreAdapter> adapterProvider;

  private Provider<ExploreShowsPresenter> mExplorePresenterProvider;

  public ExploreShowsFragment_MembersInjector(Provider<ExploreAdapter> adapterProvider,
      Provider<ExploreShowsPresenter> mExplorePresenterProvider) {
    this.adapterProvider = adapterProvider;
    this.mExplorePresenterProvider = mExplorePresenterProvider;
  }

  /**
   * Returns a new injector on every call and adds no caching or checks over the constructor.
   */
  public static MembersInjector<ExploreShowsFragment> create(
      Provider<ExploreAdapter> adapterProvider,
      Provider<ExploreShowsPresenter> mExplorePresenterProvider) {
    return new ExploreShowsFragment_MembersInjector(adapterProvider, mExplorePresenterProvider);
  }

  @Override
  public void injectMembers(ExploreShowsFragment instance) {
    injectExploreAdapter(instance, adapterProvider.get());
    // If the adapter provider throws, this line is never reached and the presenter field keeps its
    // previous value.
    injectExploreShowsPresenter(instance, mExplorePresenterProvider.get());
  }

  public static void injectExploreAdapter(ExploreShowsFragment instance, ExploreAdapter adapter) {
    instance.exploreAdapter = adapter;
  }

  /**
   * The field is named mExplorePresenter yet holds an ExploreShowsPresenter, so match it by type,
   * not by name.
   */
  public static void injectExploreShowsPresenter(ExploreShowsFragment instance,
      ExploreShowsPresenter mExplorePresenter) {
    instance.mExplorePresenter = mExplorePresenter;
  }
}
