/*
 * Assembles a PersonPresenter from six dependencies, namely person, product and settings
 * interactors, a resource manager, a router and an analytics manager, each read from its own
 * provider and passed to PersonModule.providePersonPresenter. The factory stores the module and
 * the providers and nothing else, so every get() goes through all six providers again. create
 * takes the same seven arguments in the same order as the constructor.
 */
package me.velnodor.android.app.di.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.data.resources.IResourceManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IPersonInteractor;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor;
import me.velnodor.android.app.presentation.presenter.PersonPresenter;

public final class PersonModule_ProvidePresenterFactory implements Factory<PersonPresenter> {
  private final PersonModule module;

  private final Provider<IPersonInteractor> personInteractorProvider;

  private final Provider<IProductInteractor> productInteractorProvider;

  private final Provider<ISettingsInteractor> settingsInteractorProvider;

  private final Provider<IResourceManager> resourceManagerProvider;

  private final Provider<AppRouter> routerProvider;

  private final Provider<IAnalyticManager> analyticManagerProvider;

  public PersonModule_ProvidePresenterFactory(
      PersonModule module,
      Provider<IPersonInteractor> personInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> routerProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.personInteractorProvider = personInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.routerProvider = routerProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public PersonPresenter get() {
    // Providers are called in the order personInteractor, productInteractor, settingsInteractor,
    // resourceManager, router, analyticManager, since Java evaluates arguments left to right; if
    // one throws, later ones are not asked and no presenter is built. A null presenter from the
    // module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePersonPresenter(personInteractorProvider.get(), productInteractorProvider.get(), settingsInteractorProvider.get(), resourceManagerProvider.get(), routerProvider.get(), analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonPresenter> create(
      PersonModule module,
      Provider<IPersonInteractor> personInteractorProvider,
      Provider<IProductInteractor> productInteractorProvider,
      Provider<ISettingsInteractor> settingsInteractorProvider,
      Provider<IResourceManager> resourceManagerProvider,
      Provider<AppRouter> routerProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    // Forwards its arguments positionally to the constructor; no provider is read until get() is
    // called.
    return new PersonModule_ProvidePresenterFactory(
        module,
        personInteractorProvider,
        productInteractorProvider,
        settingsInteractorProvider,
        resourceManagerProvider,
        routerProvider,
        analyticManagerProvider);
  }
}
