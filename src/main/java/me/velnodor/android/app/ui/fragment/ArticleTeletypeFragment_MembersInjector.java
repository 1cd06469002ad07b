/*
 * Sets the articlePresenter field of an ArticleTeletypeFragment from a presenter provider captured
 * at construction.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.ArticleTeletypePresenter;

public final class ArticleTeletypeFragment_MembersInjector
    implements MembersInjector<ArticleTeletypeFragment> {
  private Provider<ArticleTeletypePresenter> articlePresenterProvider;

  public ArticleTeletypeFragment_MembersInjector(
      Provider<ArticleTeletypePresenter> articlePresenterProvider) {
    this.articlePresenterProvider = articlePresenterProvider;
  }

  @Override
  public void injectMembers(ArticleTeletypeFragment instance) {
    // A presenter is fetched on each call, so injecting the same fragment twice replaces the field
    // with whatever the provider returns the second time.
    injectArticlePresenter(instance, articlePresenterProvider.get());
  }

  public static void injectArticlePresenter(
      ArticleTeletypeFragment instance, ArticleTeletypePresenter articlePresenter) {
    // Another class writes this field directly, so articlePresenter cannot be private.
    instance.articlePresenter = articlePresenter;
  }
}
