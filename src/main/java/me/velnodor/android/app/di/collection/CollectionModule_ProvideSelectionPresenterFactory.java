/*
 * Assembles a SelectionPresenter from eleven dependencies. Eight are interactors (collection,
 * product, data, auth, user info, settings, person and account), and the rest are a resource
 * manager, an analytics manager and an app router. Each is obtained from its provider only when
 * get() runs, in the order the module's provideSelectionPresenter takes them, and the module then
 * builds the presenter. The factory keeps no result, so repeated get() calls repeat all eleven
 * lookups.
 */
package me.velnodor.android.app.di.collection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IAuthInteractor;
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor;
import me.velnodor.android.app.presentation.interactors.IDataInteractor;
import me.velnodor.android.app.presentation.interactors.IPersonInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor;
import me.velnodor.android.app.presentation.presenter.SelectionPresenter;

public final class CollectionModule_ProvideSelectionPresenterFactory implements Factory<SelectionPresenter> {
  private CollectionModule module;

  /**
   * Like every provider field below, this is raw and non-final. It is set only by the constructor
   * and read only in get(), which casts the value to the type the module expects.
   */
  private Provider collectionInteractorProvider;

  private Provider productInteractorProvider;

  private Provider dataInteractorProvider;

  private Provider authInteractorProvider;

  private Provider userInfoInteractorProvider;

  private Provider settingsInteractorProvider;

  private Provider personInteractorProvider;

  private Provider accountInteractorProvider;

  private Provider resourceManagerProvider;

  private Provider analyticManagerProvider;

  private Provider appRouterProvider;

  /**
   * All parameters are positional and typed as raw Provider, so the compiler cannot catch two
   * swapped arguments. Their order must match the field assignments below; a mismatch would only
   * surface as a ClassCastException inside get().
   */
  public CollectionModule_ProvideSelectionPresenterFactory(
      CollectionModule module,
      Provider collectionInteractorProvider,
      Provider productInteractorProvider,
      Provider dataInteractorProvider,
      Provider authInteractorProvider,
      Provider userInfoInteractorProvider,
      Provider settingsInteractorProvider,
      Provider personInteractorProvider,
      Provider accountInteractorProvider,
      Provider resourceManagerProvider,
      Provider analyticManagerProvider,
      Provider appRouterProvider) {
    this.module = module;
    this.collectionInteractorProvider = collectionInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.dataInteractorProvider = dataInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.userInfoInteractorProvider = userInfoInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.personInteractorProvider = personInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public SelectionPresenter get() {
    // Each provider is invoked once per call, left to right, and an exception from any of them
    // stops the build before the module runs. A null presenter from the module is turned into an
    // exception carrying the message below.
    return Preconditions.checkNotNull(module.provideSelectionPresenter((ICollectionInteractor) collectionInteractorProvider.get(), (IProductInteractor) productInteractorProvider.get(), (IDataInteractor) dataInteractorProvider.get(), (IAuthInteractor) authInteractorProvider.get(), (IUserInfoInteractor) userInfoInteractorProvider.get(), (ISettingsInteractor) settingsInteractorProvider.get(), (IPersonInteractor) personInteractorProvider.get(), (IAccountInteractor) accountInteractorProvider.get(), (IResourceManager) resourceManagerProvider.get(), (IAnalyticManager) analyticManagerProvider.get(), (AppRouter) appRouterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
