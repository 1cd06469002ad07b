/*
 * Provides an IUserInfoInteractor built by InteractorModule.createUserInfoInteractor from a
 * user-info repository, an account repository and a settings repository, each drawn from a
 * provider at the time get() is called. The module and providers live in final fields assigned
 * once by the constructor, which create calls as a static shortcut. Because no result is cached,
 * every get() performs all three lookups and one module call.
 */
package me.velnodor.android.app.di.interactors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.IAccountRepository;
import me.velnodor.android.app.domain.repositories.ISettingsRepository;
import me.velnodor.android.app.domain.repositories.IUserInfoRepository;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;

public final class InteractorModule_ProvideUserInfoInteractorFactory
    implements Factory<IUserInfoInteractor> {
  private final InteractorModule module;

  private final Provider<IUserInfoRepository> userInfoRepositoryProvider;

  private final Provider<IAccountRepository> accountRepositoryProvider;

  private final Provider<ISettingsRepository> settingsRepositoryProvider;

  public InteractorModule_ProvideUserInfoInteractorFactory(
      InteractorModule module,
      Provider<IUserInfoRepository> userInfoRepositoryProvider,
      Provider<IAccountRepository> accountRepositoryProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public IUserInfoInteractor get() {
    // Lookups run user info, account, settings in that order, and a throwing provider stops the
    // rest and skips the module; a null interactor raises a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.createUserInfoInteractor(
            userInfoRepositoryProvider.get(),
            accountRepositoryProvider.get(),
            settingsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUserInfoInteractor> create(
      InteractorModule module,
      Provider<IUserInfoRepository> userInfoRepositoryProvider,
      Provider<IAccountRepository> accountRepositoryProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider) {
    return new InteractorModule_ProvideUserInfoInteractorFactory(
        module, userInfoRepositoryProvider, accountRepositoryProvider, settingsRepositoryProvider);
  }
}
