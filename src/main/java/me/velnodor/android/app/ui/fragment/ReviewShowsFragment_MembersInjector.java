/*
 * Supplies a ReviewShowsFragment with a MentionAdapter, a ReviewScreenAdapter and a
 * ReviewShowsPresenter from three providers, in that order. ReviewScreenAdapter_Factory is a
 * Dagger Factory, and so a Provider, of that adapter type. Its get() builds the adapter from
 * settings, account and season dependencies.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.ReviewShowsPresenter;
import me.velnodor.android.app.ui.adapter.MentionAdapter;
import me.velnodor.android.app.ui.adapter.screens.ReviewScreenAdapter;

public final class ReviewShowsFragment_MembersInjector implements MembersInjector<ReviewShowsFragment> {
  private Provider<MentionAdapter> mentionAdapterProvider;

  private Provider<ReviewScreenAdapter> reviewScreenAdapterProvider;

  private Provider<ReviewShowsPresenter> reviewShowsPresenterProvider;

  public ReviewShowsFragment_MembersInjector(
      Provider<MentionAdapter> mentionAdapterProvider,
      Provider<ReviewScreenAdapter> reviewScreenAdapterProvider,
      Provider<ReviewShowsPresenter> reviewShowsPresenterProvider) {
    this.mentionAdapterProvider = mentionAdapterProvider;
    this.reviewScreenAdapterProvider = reviewScreenAdapterProvider;
    this.reviewShowsPresenterProvider = reviewShowsPresenterProvider;
  }

  @Override
  public void injectMembers(ReviewShowsFragment instance) {
    // The mention adapter goes first. If a later provider throws, mentionAdapter stays assigned.
    injectMentionAdapter(instance, mentionAdapterProvider.get());
    // When this provider is a ReviewScreenAdapter_Factory, the call constructs a new
    // ReviewScreenAdapter and, while doing so, asks the settings, account and season providers in
    // turn.
    injectReviewScreenAdapter(instance, reviewScreenAdapterProvider.get());
    injectReviewShowsPresenter(instance, reviewShowsPresenterProvider.get());
  }

  public static void injectMentionAdapter(ReviewShowsFragment instance,
      MentionAdapter mentionAdapter) {
    instance.mentionAdapter = mentionAdapter;
  }

  public static void injectReviewScreenAdapter(ReviewShowsFragment instance,
      ReviewScreenAdapter reviewScreenAdapter) {
    instance.reviewScreenAdapter = reviewScreenAdapter;
  }

  public static void injectReviewShowsPresenter(ReviewShowsFragment instance,
      ReviewShowsPresenter reviewShowsPresenter) {
    instance.reviewShowsPresenter = reviewShowsPresenter;
  }
}
