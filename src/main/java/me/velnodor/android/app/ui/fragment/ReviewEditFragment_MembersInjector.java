/*
 * Sets the mReviewEditPresenter field of a ReviewEditFragment from the provider passed to the
 * constructor.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.ReviewEditPresenter;

public final class ReviewEditFragment_MembersInjector implements MembersInjector<ReviewEditFragment> {
  private Provider<ReviewEditPresenter> mReviewEditPresenterProvider;

  public ReviewEditFragment_MembersInjector(
      Provider<ReviewEditPresenter> mReviewEditPresenterProvider) {
    this.mReviewEditPresenterProvider = mReviewEditPresenterProvider;
  }

  @Override
  public void injectMembers(ReviewEditFragment instance) {
    // The presenter is resolved on each call, when the fragment is injected, not when this
    // injector is created.
    injectReviewEditPresenter(instance, mReviewEditPresenterProvider.get());
  }

  public static void injectReviewEditPresenter(ReviewEditFragment instance,
      ReviewEditPresenter mReviewEditPresenter) {
    instance.mReviewEditPresenter = mReviewEditPresenter;
  }
}
