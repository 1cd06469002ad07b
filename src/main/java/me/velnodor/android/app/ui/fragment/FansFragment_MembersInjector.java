/*
 * Gives a FansFragment its presenter and a UsersAdapter, each from its own provider, presenter
 * first.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.FansPresenter;
import me.velnodor.android.app.ui.adapter.UsersAdapter;

public final class FansFragment_MembersInjector implements MembersInjector<FansFragment> {
  private Provider<FansPresenter> fansPresenterProvider;

  private Provider<UsersAdapter> usersAdapterProvider;

  public FansFragment_MembersInjector(
      Provider<FansPresenter> fansPresenterProvider, Provider<UsersAdapter> usersAdapterProvider) {
    this.fansPresenterProvider = fansPresenterProvider;
    this.usersAdapterProvider = usersAdapterProvider;
  }

  @Override
  public void injectMembers(FansFragment instance) {
    injectFansPresenter(instance, fansPresenterProvider.get());
    // The adapter provider is asked only after the presenter is stored. An exception here leaves
    // the fragment with the new presenter but its previous usersAdapter value.
    injectUsersAdapter(instance, usersAdapterProvider.get());
  }

  public static void injectFansPresenter(FansFragment instance, FansPresenter fansPresenter) {
    instance.fansPresenter = fansPresenter;
  }

  /**
   * Writes the package-visible usersAdapter field. It can be used on its own when a caller already
   * has an adapter.
   */
  public static void injectUsersAdapter(FansFragment instance, UsersAdapter usersAdapter) {
    instance.usersAdapter = usersAdapter;
  }
}
