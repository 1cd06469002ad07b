/*
 * Creates a ContactsInteractor on each get() from a contacts repository and an account repository.
 * Both come from providers held since construction and are passed contacts first.
 */
package me.velnodor.android.app.domain.interactors;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IAccountRepository;
import me.velnodor.android.app.domain.repositories.IContactsRepository;

public final class ContactsInteractor_Factory implements Factory<ContactsInteractor> {
  private Provider contactsRepositoryProvider;

  private Provider accountRepositoryProvider;

  public ContactsInteractor_Factory(
      Provider contactsRepositoryProvider,
      Provider accountRepositoryProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ContactsInteractor get() {
    // Both providers are read on every call, so two get() calls give two separate interactors.
    return new ContactsInteractor(
        (IContactsRepository) contactsRepositoryProvider.get(),
        (IAccountRepository) accountRepositoryProvider.get());
  }
}
