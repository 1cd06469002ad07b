/*
 * Provides an IAuthInteractor built by InteractorModule.createAuthInteractor from an
 * IAuthRepository, an IAccountRepository and an ISettingsRepository, each fetched from its own
 * provider inside get(). The constructor and the static create method just store the module and
 * the three providers in final fields, so no repository is resolved until an interactor is
 * requested.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IAccountRepository;
import me.velnodor.android.app.domain.repositories.IAuthRepository;
import me.velnodor.android.app.domain.repositories.ISettingsRepository;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;

public final class InteractorModule_ProvideAuthInteractorFactory
    implements Factory<IAuthInteractor> {
  private final InteractorModule module;

  private final Provider<IAuthRepository> authRepositoryProvider;

  private final Provider<IAccountRepository> accountRepositoryProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public InteractorModule_ProvideAuthInteractorFactory(
      InteractorModule module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<IAccountRepository> accountRepositoryProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public IAuthInteractor get() {
    // Auth, account and settings repositories are fetched in that order; an exception from any
    // provider stops the rest and skips the module call. A null interactor is converted into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.createAuthInteractor(
            authRepositoryProvider.get(),
            accountRepositoryProvider.get(),
            settingsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory each time.
   */
  public static Factory<IAuthInteractor> create(
      InteractorModule module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<IAccountRepository> accountRepositoryProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new InteractorModule_ProvideAuthInteractorFactory(
        module, authRepositoryProvider, accountRepositoryProvider, settingsRepositoryProvider);
  }
}
