/*
 * Fills a WantFragment's injected fields from two Providers. injectMembers takes one PosterAdapter
 * and one WantPresenter and hands each to a static setter that writes the matching field directly.
 * The static setters can also be called alone with instances built elsewhere.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.WantPresenter;
import me.velnodor.android.app.ui.adapter.PosterAdapter;

public final class WantFragment_MembersInjector implements MembersInjector<WantFragment> {
  private final Provider<PosterAdapter> posterAdapterProvider;

  private final Provider<WantPresenter> mWantPresenterProvider;

  private WantFragment_MembersInjector(Provider<PosterAdapter> posterAdapterProvider,
      Provider<WantPresenter> mWantPresenterProvider) {
    this.posterAdapterProvider = posterAdapterProvider;
    this.mWantPresenterProvider = mWantPresenterProvider;
  }

  @Override
  public void injectMembers(WantFragment instance) {
    // Each injectMembers call asks the Provider again, so whether the fragment gets a shared or a
    // fresh adapter depends on how the Provider is scoped.
    injectPosterAdapter(instance, posterAdapterProvider.get());
    injectMWantPresenter(instance, mWantPresenterProvider.get());
  }

  public static void injectPosterAdapter(WantFragment instance, PosterAdapter posterAdapter) {
    instance.wantAdapter = posterAdapter;
  }

  public static void injectMWantPresenter(WantFragment instance, WantPresenter mWantPresenter) {
    instance.mWantPresenter = mWantPresenter;
  }
}
