/*
 * Gives a ShowsFragment a ShowsPresenter and a PosterAdapter from two providers, presenter first.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.ShowsPresenter;
import me.velnodor.android.app.ui.adapter.PosterAdapter;

public final class ShowsFragment_MembersInjector implements MembersInjector<ShowsFragment> {
  private Provider<ShowsPresenter> mShowsPresenterProvider;

  private Provider<PosterAdapter> posterAdapterProvider;

  public ShowsFragment_MembersInjector(
      Provider<ShowsPresenter> mShowsPresenterProvider,
      Provider<PosterAdapter> posterAdapterProvider) {
    this.mShowsPresenterProvider = mShowsPresenterProvider;
    this.posterAdapterProvider = posterAdapterProvider;
  }

  @Override
  public void injectMembers(ShowsFragment instance) {
    injectShowsPresenter(instance, mShowsPresenterProvider.get());
    // Reached only if the presenter lookup succeeded. The adapter then goes to the field
    // showsAdapter, not to a field named after the poster type.
    injectPosterAdapter(instance, posterAdapterProvider.get());
  }

  public static void injectShowsPresenter(ShowsFragment instance,
      ShowsPresenter mShowsPresenter) {
    instance.mShowsPresenter = mShowsPresenter;
  }

  /**
   * showsAdapter must stay reachable from this package.
   */
  public static void injectPosterAdapter(ShowsFragment instance,
      PosterAdapter posterAdapter) {
    instance.showsAdapter = posterAdapter;
  }
}
