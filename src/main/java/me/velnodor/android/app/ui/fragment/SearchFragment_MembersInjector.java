/*
 * Gives a SearchFragment its SearchPresenter and a PosterAdapter from two providers, presenter
 * first. create mirrors the constructor, and each field is written by its own static helper.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.SearchPresenter;
import me.velnodor.android.app.ui.adapter.PosterAdapter;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private Provider<SearchPresenter> mSearchPresenterProvider;

  private Provider<PosterAdapter> posterAdapterProvider;

  public SearchFragment_MembersInjector(Provider<SearchPresenter> mSearchPresenterProvider,
      Provider<PosterAdapter> posterAdapterProvider) {
    this.mSearchPresenterProvider = mSearchPresenterProvider;
    this.posterAdapterProvider = posterAdapterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchPresenter> mSearchPresenterProvider,
      Provider<PosterAdapter> posterAdapterProvider) {
    return new SearchFragment_MembersInjector(mSearchPresenterProvider, posterAdapterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectSearchPresenter(instance, mSearchPresenterProvider.get());
    // Runs after mSearchPresenter is stored, so a failure here leaves the presenter in place and
    // posterAdapter unchanged.
    injectPosterAdapter(instance, posterAdapterProvider.get());
  }

  public static void injectSearchPresenter(SearchFragment instance,
      SearchPresenter mSearchPresenter) {
    instance.mSearchPresenter = mSearchPresenter;
  }

  /**
   * The same PosterAdapter type is injected into ShowsFragment, where it goes into a field named
   * showsAdapter instead.
   */
  public static void injectPosterAdapter(SearchFragment instance,
      PosterAdapter posterAdapter) {
    instance.posterAdapter = posterAdapter;
  }
}
