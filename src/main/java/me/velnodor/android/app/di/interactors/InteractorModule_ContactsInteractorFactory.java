/*
 * Supplies an IContactsInteractor by taking an IContactsRepository and an IAccountRepository from
 * its providers and passing both to InteractorModule.createContactsInteractor each time get()
 * runs. Fields are final and assigned once in the constructor; create offers the same construction
 * as a static method returning Factory<IContactsInteractor>.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IAccountRepository;
import me.velnodor.android.app.domain.repositories.IContactsRepository;
import me.velnodor.android.app.presentation.interactors.IContactsInteractor;

public final class InteractorModule_ContactsInteractorFactory
    implements Factory<IContactsInteractor> {
  private final InteractorModule module;

  private final Provider<IContactsRepository> contactsRepositoryProvider;

  private final Provider<IAccountRepository> accountRepositoryProvider;

  public InteractorModule_ContactsInteractorFactory(
      InteractorModule module,
      Provider<IContactsRepository> contactsRepositoryProvider,
      Provider<IAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IContactsInteractor get() {
    // Repositories are requested contacts first, then account; the module is called anew on every
    // get(), and a null result raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createContactsInteractor(
            contactsRepositoryProvider.get(), accountRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory per call.
   */
  public static Factory<IContactsInteractor> create(
      InteractorModule module,
      Provider<IContactsRepository> contactsRepositoryProvider,
      Provider<IAccountRepository> accountRepositoryProvider) {
    return new InteractorModule_ContactsInteractorFactory(
        module, contactsRepositoryProvider, accountRepositoryProvider);
  }
}
