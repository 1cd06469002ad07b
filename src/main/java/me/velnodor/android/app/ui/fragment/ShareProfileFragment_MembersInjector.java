/*
 * Writes a ShareProfilePresenter from one stored provider into a ShareProfileFragment.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.ShareProfilePresenter;

public final class ShareProfileFragment_MembersInjector implements MembersInjector<ShareProfileFragment> {
  private Provider<ShareProfilePresenter> shareProfilePresenterProvider;

  public ShareProfileFragment_MembersInjector(
      Provider<ShareProfilePresenter> shareProfilePresenterProvider) {
    this.shareProfilePresenterProvider = shareProfilePresenterProvider;
  }

  @Override
  public void injectMembers(ShareProfileFragment instance) {
    // Goes through the static helper, which can also be called directly with a ready presenter
    // when no provider is wanted.
    injectShareProfilePresenter(instance, shareProfilePresenterProvider.get());
  }

  public static void injectShareProfilePresenter(ShareProfileFragment instance,
      ShareProfilePresenter shareProfilePresenter) {
    instance.shareProfilePresenter = shareProfilePresenter;
  }
}
