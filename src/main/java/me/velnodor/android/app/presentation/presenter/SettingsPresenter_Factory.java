/*
 * Creates SettingsPresenter instances by resolving eight stored providers when get() runs. Besides
 * interactors for auth, account, settings and contacts, it injects a FileUtils instance through
 * the same Provider mechanism, so that helper is obtained like any other dependency rather than
 * constructed here. The constructor only stores providers; each get() call consults every provider
 * once and passes the results in constructor order to a new presenter.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.IContactsInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.utils.FileUtils;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private Provider<IAuthInteractor> authInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IContactsInteractor> contactsInteractorProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  /**
   * FileUtils is requested as a concrete class rather than an interface, so the binding behind
   * this provider decides which instance the presenter receives.
   */
  private Provider<FileUtils> fileUtilsProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  /**
   * Fields are filled in parameter order; nothing is called or validated here.
   */
  public SettingsPresenter_Factory(
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IContactsInteractor> contactsInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.contactsInteractorProvider = contactsInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public SettingsPresenter get() {
    // A new presenter per call; the argument order mirrors SettingsPresenter's constructor, with
    // the auth interactor first and the analytics manager last.
    return new SettingsPresenter(
        authInteractorProvider.get(),
        accountInteractorProvider.get(),
        settingsInteractorProvider.get(),
        contactsInteractorProvider.get(),
        resourceManagerProvider.get(),
        fileUtilsProvider.get(),
        appRouterProvider.get(),
        analyticManagerProvider.get());
  }
}
