/*
 * Gives a GenreFragment a GenreScreenAdapter and a GenrePresenter from two providers, storing the
 * adapter before the presenter.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.GenrePresenter;
import me.velnodor.android.app.ui.adapter.GenreScreenAdapter;

public final class GenreFragment_MembersInjector implements MembersInjector<GenreFragment> {
  private Provider<GenreScreenAdapter> genreAdapterProvider;

  private Provider<GenrePresenter> genrePresenterProvider;

  public GenreFragment_MembersInjector(
      Provider<GenreScreenAdapter> genreAdapterProvider,
      Provider<GenrePresenter> genrePresenterProvider) {
    this.genreAdapterProvider = genreAdapterProvider;
    this.genrePresenterProvider = genrePresenterProvider;
  }

  @Override
  public void injectMembers(GenreFragment instance) {
    // If this lookup throws, the presenter provider is never asked and genrePresenter keeps its
    // old value.
    injectGenreScreenAdapter(instance, genreAdapterProvider.get());
    injectGenrePresenter(instance, genrePresenterProvider.get());
  }

  /**
   * The helper is named after the GenreScreenAdapter type, while the field it writes is
   * genreAdapter.
   */
  public static void injectGenreScreenAdapter(GenreFragment instance,
      GenreScreenAdapter genreAdapter) {
    instance.genreAdapter = genreAdapter;
  }

  public static void injectGenrePresenter(GenreFragment instance,
      GenrePresenter genrePresenter) {
    instance.genrePresenter = genrePresenter;
  }
}
