/*
 * Builds a FeedPresenter on each get() around whatever the single social-interactor provider
 * returns at that moment; the constructor only stores the provider.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISocialInteractor;

public final class FeedPresenter_Factory implements Factory<FeedPresenter> {
  private Provider<ISocialInteractor> socialInteractorProvider;

  public FeedPresenter_Factory(Provider<ISocialInteractor> socialInteractorProvider) {
    this.socialInteractorProvider = socialInteractorProvider;
  }

  @Override
  public FeedPresenter get() {
    return new FeedPresenter(socialInteractorProvider.get());
  }
}
