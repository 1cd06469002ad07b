/*
 * Supplies a SettingsPresenter from eight dependencies. The constructor stores eight raw
 * providers, and each get() reads all of them left to right. It casts the values to the auth,
 * account, settings and contacts interactors, the resource manager, router, analytic manager and
 * FileUtils, then passes them to provideSettingsPresenter. checkNotNull turns a null result into a
 * NullPointerException, and a provider that yields the wrong type fails at its cast with
 * ClassCastException.
 */
package me.velnodor.android.app.di.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.IContactsInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.SettingsPresenter;
import me.velnodor.android.app.utils.FileUtils;

public final class SettingsModule_ProvidePresenterFactory implements Factory<SettingsPresenter> {
    private SettingsModule module;
  private Provider authInteractorProvider;

  private Provider accountInteractorProvider;

  private Provider settingsInteractorProvider;

  private Provider contactsInteractorProvider;

  private Provider resourceManagerProvider;

  private Provider appRouterProvider;

  private Provider analyticManagerProvider;

  private Provider fileUtilsProvider;

  /**
   * With eight raw Provider parameters, only position links each argument to its field, so the
   * caller must pass them in exactly this order.
   */
  public SettingsModule_ProvidePresenterFactory(
      Provider authInteractorProvider,
      Provider accountInteractorProvider,
      Provider settingsInteractorProvider,
      Provider contactsInteractorProvider,
      Provider resourceManagerProvider,
      Provider appRouterProvider,
      Provider analyticManagerProvider,
      Provider fileUtilsProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Each call asks every provider again. Whether the dependencies are shared between presenters
    // therefore depends on how those providers are scoped, not on this class.
    return Preconditions.checkNotNull(module.provideSettingsPresenter((IAuthInteractor) authInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (ISettingsInteractor) settingsInteractorProvider.get(), (IContactsInteractor) contactsInteractorProvider.get(), (IResourceManager) resourceManagerProvider.get(), (AppRouter) appRouterProvider.get(), (IAnalyticManager) analyticManagerProvider.get(), (FileUtils) fileUtilsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
