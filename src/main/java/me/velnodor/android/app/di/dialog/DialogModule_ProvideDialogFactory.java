/*
 * Produces DeprecatedMessagePresenter by calling DialogModule.provideDeprecatedMessagePresenter
 * with a settings interactor and a router. Both come from providers that are stored at
 * construction and queried again on every get().
 */
package me.velnodor.android.app.di.dialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.DeprecatedMessagePresenter;

public final class DialogModule_ProvideDialogFactory implements Factory<DeprecatedMessagePresenter> {
  private final DialogModule module;

  private final Provider<ISettingsInteractor> settingsInteractorProvider;

  private final Provider<AppRouter> appRouterProvider;

  public DialogModule_ProvideDialogFactory(DialogModule module,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<AppRouter> appRouterProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public DeprecatedMessagePresenter get() {
    // The settings provider is asked first and the router provider second. A null result from the
    // module throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDeprecatedMessagePresenter(settingsInteractorProvider.get(), appRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor; the module and providers are stored as given, without checks.
   */
  public static Factory<DeprecatedMessagePresenter> create(DialogModule module,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<AppRouter> appRouterProvider) {
    return new DialogModule_ProvideDialogFactory(module, settingsInteractorProvider, appRouterProvider);
  }
}
