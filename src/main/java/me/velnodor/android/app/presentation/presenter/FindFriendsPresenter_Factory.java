/*
 * Creates a FindFriendsPresenter on each get() from a contacts interactor and an account
 * interactor, both drawn from providers stored by the constructor.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IContactsInteractor;

public final class FindFriendsPresenter_Factory implements Factory<FindFriendsPresenter> {
  private Provider<IContactsInteractor> contactsInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  public FindFriendsPresenter_Factory(
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public FindFriendsPresenter get() {
    // Contacts is resolved before account; every call returns a separate presenter and repeats
    // both lookups.
    return new FindFriendsPresenter(contactsInteractorProvider.get(), accountInteractorProvider.get());
  }
}
