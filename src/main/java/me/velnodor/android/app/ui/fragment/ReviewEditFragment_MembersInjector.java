package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.ReviewEditPresenter;

public final class ReviewEditFragment_MembersInjector implements MembersInjector<ReviewEditFragment> {
  /**
   * Direct field write; mReviewEditPresenter must stay non-private and in this package.
   */
  public static void injectReviewEditPresenter(ReviewEditFragment instance,
      ReviewEditPresenter mReviewEditPresenter) {
    instance.mReviewEditPresenter = mReviewEditPresenter;
  }
}
