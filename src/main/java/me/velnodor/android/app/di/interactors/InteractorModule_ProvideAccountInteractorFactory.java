/*
 * Produces an IAccountInteractor by handing the IAccountRepository obtained from its provider to
 * InteractorModule.createAccountInteractor each time get() is called; create is a static
 * equivalent of the constructor.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IAccountRepository;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;

public final class InteractorModule_ProvideAccountInteractorFactory
    implements Factory<IAccountInteractor> {
  private final InteractorModule module;

  private final Provider<IAccountRepository> accountRepositoryProvider;

  public InteractorModule_ProvideAccountInteractorFactory(
      InteractorModule module, Provider<IAccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IAccountInteractor get() {
    // No instance is cached here, so repeated get() calls query the repository provider and the
    // module again; a null module result becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createAccountInteractor(accountRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAccountInteractor> create(
      InteractorModule module, Provider<IAccountRepository> accountRepositoryProvider) {
    return new InteractorModule_ProvideAccountInteractorFactory(
        module, accountRepositoryProvider);
  }
}
