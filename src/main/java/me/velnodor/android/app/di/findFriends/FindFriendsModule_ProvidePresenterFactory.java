/*
 * Hands out FindFriendsPresenter instances by fetching an IContactsInteractor and an
 * IAccountInteractor from its providers and passing them to
 * FindFriendsModule.provideFindFriendsPresenter on each get(). The fields are final and set only
 * in the constructor, and the static create method offers the same construction typed as
 * Factory<FindFriendsPresenter>.
 */
package me.velnodor.android.app.di.findFriends;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IContactsInteractor;
import me.velnodor.android.app.presentation.presenter.FindFriendsPresenter;

public final class FindFriendsModule_ProvidePresenterFactory
    implements Factory<FindFriendsPresenter> {
  private final FindFriendsModule module;

  private final Provider<IContactsInteractor> contactsInteractorProvider;

  private final Provider<IAccountInteractor> accountInteractorProvider;

  public FindFriendsModule_ProvidePresenterFactory(
      FindFriendsModule module,
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    this.module = module;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public FindFriendsPresenter get() {
    // Contacts is resolved before account because Java evaluates arguments left to right; a null
    // from the module ends in a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFindFriendsPresenter(
            contactsInteractorProvider.get(), accountInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Performs no validation or caching; it returns a new factory per call.
   */
  public static Factory<FindFriendsPresenter> create(
      FindFriendsModule module,
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider) {
    return new FindFriendsModule_ProvidePresenterFactory(
        module, contactsInteractorProvider, accountInteractorProvider);
  }
}
