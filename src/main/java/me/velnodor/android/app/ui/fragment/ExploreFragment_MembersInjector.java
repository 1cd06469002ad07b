/*
 * Completes an ExploreFragment by setting its adapter and its presenter from two providers stored
 * since construction, adapter first.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.ExplorePresenter;
import me.velnodor.android.app.ui.adapter.ExploreAdapter;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private Provider<ExploreAdapter> adapterProvider;

  private Provider<ExplorePresenter> mExplorePresenterProvider;

  public ExploreFragment_MembersInjector(
      Provider<ExploreAdapter> adapterProvider,
      Provider<ExplorePresenter> mExplorePresenterProvider) {
    this.adapterProvider = adapterProvider;
    this.mExplorePresenterProvider = mExplorePresenterProvider;
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    injectExploreAdapter(instance, adapterProvider.get());
    // Runs only after the adapter is stored, so a failure here leaves exploreAdapter set and
    // mExplorePresenter untouched.
    injectExplorePresenter(instance, mExplorePresenterProvider.get());
  }

  /**
   * The parameter is called adapter but the target field is exploreAdapter. Renaming that field in
   * the fragment means changing this assignment.
   */
  public static void injectExploreAdapter(ExploreFragment instance, ExploreAdapter adapter) {
    instance.exploreAdapter = adapter;
  }

  public static void injectExplorePresenter(ExploreFragment instance,
      ExplorePresenter mExplorePresenter) {
    instance.mExplorePresenter = mExplorePresenter;
  }
}
