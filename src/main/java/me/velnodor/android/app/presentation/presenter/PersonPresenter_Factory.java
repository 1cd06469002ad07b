/*
 * Supplies PersonPresenter instances built from six dependencies: person, product and settings
 * interactors, a resource manager, the app router and the analytics manager. The constructor and
 * the static create() both just store the six providers; get() resolves each of them and builds a
 * new presenter. Because nothing is resolved before get(), creating the factory has no effect on
 * the dependencies themselves.
 */
package me.velnodor.android.app.presentation.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IPersonInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
  /**
   * All six fields are private and assigned only in the constructor; create() reaches them through
   * that constructor.
   */
  private Provider<IPersonInteractor> personInteractorProvider;

  private Provider<IProductInteractor> productInteractorProvider;

  private Provider<ISettingsInteractor> settingsInteractorProvider;

  private Provider<IResourceManager> resourceManagerProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  public PersonPresenter_Factory(Provider<IPersonInteractor> personInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider, Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.personInteractorProvider = personInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  public static PersonPresenter_Factory create(
      Provider<IPersonInteractor> personInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider, Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    // create() forwards its arguments in the same order the constructor declares them; since all
    // six types differ, a misordering would fail to compile.
    return new PersonPresenter_Factory(personInteractorProvider, productInteractorProvider,
        settingsInteractorProvider, resourceManagerProvider, appRouterProvider,
        analyticManagerProvider);
  }

  @Override
  public PersonPresenter get() {
    // Lookups run person, product, settings, resource manager, router, analytics on every call,
    // and the presenter returned is new each time.
    return new PersonPresenter(personInteractorProvider.get(), productInteractorProvider.get(), settingsInteractorProvider.get(), resourceManagerProvider.get(), appRouterProvider.get(), analyticManagerProvider.get());
  }
}
