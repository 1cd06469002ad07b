/*
 * Fills a RatingFragment with a LeaderboardAdapter, a RatingPresenter and a settings interactor,
 * each from its own provider. injectMembers writes them in that order through three static
 * helpers. If a provider throws, the fields before it stay set and the fields after it are left
 * untouched.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.RatingPresenter;
import me.velnodor.android.app.ui.adapter.LeaderboardAdapter;

public final class RatingFragment_MembersInjector implements MembersInjector<RatingFragment> {
  /**
   * Named after ratings, but it supplies a LeaderboardAdapter, which ends up in the ratingAdapter
   * field.
   */
  private Provider<LeaderboardAdapter> ratingAdapterProvider;

  private Provider<RatingPresenter> ratingPresenterProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  public RatingFragment_MembersInjector(Provider<LeaderboardAdapter> ratingAdapterProvider,
      Provider<RatingPresenter> ratingPresenterProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider) {
    this.ratingAdapterProvider = ratingAdapterProvider;
    this.ratingPresenterProvider = ratingPresenterProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public void injectMembers(RatingFragment instance) {
    injectLeaderboardAdapter(instance, ratingAdapterProvider.get());
    injectRatingPresenter(instance, ratingPresenterProvider.get());
    // Last step, so by now ratingAdapter and ratingPresenter are already assigned.
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
  }

  public static void injectLeaderboardAdapter(RatingFragment instance,
      LeaderboardAdapter ratingAdapter) {
    instance.ratingAdapter = ratingAdapter;
  }

  public static void injectRatingPresenter(RatingFragment instance,
      RatingPresenter ratingPresenter) {
    instance.ratingPresenter = ratingPresenter;
  }

  public static void injectSettingsInteractor(RatingFragment instance,
      ISettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}
