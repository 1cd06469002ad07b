package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.ArticleTeletypePresenter;

public final class ArticleTeletypeFragment_MembersInjector
    implements MembersInjector<ArticleTeletypeFragment> {
  /**
   * Sets the field directly, so articlePresenter must stay non-private and within this package.
   */
  public static void injectArticlePresenter(
      ArticleTeletypeFragment instance, ArticleTeletypePresenter articlePresenter) {
    instance.articlePresenter = articlePresenter;
  }
}
