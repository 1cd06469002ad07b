/*
 * Builds a FansPresenter on demand: get() pulls one instance each from the person, social and
 * account interactor providers, the router provider and the analytics provider, then hands them in
 * that order to FansModule.provideFansPresenter. Nothing is resolved at construction, and every
 * get() resolves all five again and calls the module again, so this object holds no presenter
 * itself.
 */
package me.velnodor.android.app.di.fans;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.interactors.IPersonInteractor;
import me.velnodor.android.app.presentation.interactors.ISocialInteractor;
import me.velnodor.android.app.presentation.presenter.FansPresenter;

public final class FansModule_ProvideFansPresenterFactory implements Factory<FansPresenter> {
  private FansModule module;

  private Provider<IPersonInteractor> personInteractorProvider;

  private Provider<ISocialInteractor> socialInteractorProvider;

  private Provider<IAccountInteractor> accountInteractorProvider;

  private Provider<AppRouter> appRouterProvider;

  private Provider<IAnalyticManager> analyticManagerProvider;

  /**
   * Only stores references; a null module or provider is accepted here and fails with a
   * NullPointerException at the first get().
   */
  public FansModule_ProvideFansPresenterFactory(
      FansModule module,
      Provider<IPersonInteractor> personInteractorProvider,
      Provider<ISocialInteractor> socialInteractorProvider,
      Provider<IAccountInteractor> accountInteractorProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<IAnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.personInteractorProvider = personInteractorProvider;
    this.socialInteractorProvider = socialInteractorProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public FansPresenter get() {
    // A null from the module is turned into a NullPointerException with the message below, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        module.provideFansPresenter(
            personInteractorProvider.get(),
            socialInteractorProvider.get(),
            accountInteractorProvider.get(),
            appRouterProvider.get(),
            analyticManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
