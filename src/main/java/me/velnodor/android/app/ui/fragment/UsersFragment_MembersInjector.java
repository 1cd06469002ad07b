/*
 * Sets a UsersFragment's UsersPresenter and UsersAdapter from two providers stored since
 * construction, presenter first. create is a plain wrapper around the constructor.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.UsersPresenter;
import me.velnodor.android.app.ui.adapter.UsersAdapter;

public final class UsersFragment_MembersInjector implements MembersInjector<UsersFragment> {
  private Provider<UsersPresenter> mUsersPresenterProvider;

  private Provider<UsersAdapter> usersAdapterProvider;

  public UsersFragment_MembersInjector(Provider<UsersPresenter> mUsersPresenterProvider,
      Provider<UsersAdapter> usersAdapterProvider) {
    this.mUsersPresenterProvider = mUsersPresenterProvider;
    this.usersAdapterProvider = usersAdapterProvider;
  }

  public static MembersInjector<UsersFragment> create(
      Provider<UsersPresenter> mUsersPresenterProvider,
      Provider<UsersAdapter> usersAdapterProvider) {
    // The argument order matches the constructor: presenter provider, then adapter provider.
    return new UsersFragment_MembersInjector(mUsersPresenterProvider, usersAdapterProvider);
  }

  @Override
  public void injectMembers(UsersFragment instance) {
    injectUsersPresenter(instance, mUsersPresenterProvider.get());
    // Runs after mUsersPresenter is stored, so a failing adapter lookup leaves the presenter in
    // place.
    injectUsersAdapter(instance, usersAdapterProvider.get());
  }

  public static void injectUsersPresenter(UsersFragment instance,
      UsersPresenter mUsersPresenter) {
    instance.mUsersPresenter = mUsersPresenter;
  }

  /**
   * This is the same UsersAdapter type that FansFragment receives. Each fragment's injector asks
   * its own provider for it.
   */
  public static void injectUsersAdapter(UsersFragment instance, UsersAdapter usersAdapter) {
    instance.usersAdapter = usersAdapter;
  }
}
