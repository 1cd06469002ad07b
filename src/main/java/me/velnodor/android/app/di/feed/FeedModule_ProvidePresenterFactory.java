/*
 * Produces a FeedPresenter by fetching an ISocialInteractor from its provider and passing it to
 * FeedModule.provideFeedPresenter on each get() call; the constructor only stores the module and
 * provider.
 */
package me.velnodor.android.app.di.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISocialInteractor;
import me.velnodor.android.app.presentation.presenter.FeedPresenter;

public final class FeedModule_ProvidePresenterFactory implements Factory<FeedPresenter> {
  private FeedModule module;

  private Provider<ISocialInteractor> socialInteractorProvider;

  public FeedModule_ProvidePresenterFactory(
      FeedModule module,
      Provider<ISocialInteractor> socialInteractorProvider) {
    this.module = module;
    this.socialInteractorProvider = socialInteractorProvider;
  }

  @Override
  public FeedPresenter get() {
    // Rejects a null module result with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideFeedPresenter(socialInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
