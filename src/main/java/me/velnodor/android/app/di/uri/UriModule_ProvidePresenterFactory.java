/*
 * Produces an EnterUriPresenter by pulling an account interactor, an analytics manager and an app
 * router from stored providers and calling the module's provideEnterUriPresenter with them.
 * Construction only records references. Every get() reads all three providers again, so the
 * presenter receives whatever they hand out at that call. Preconditions.checkNotNull turns a null
 * presenter into a NullPointerException.
 */
package me.velnodor.android.app.di.uri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IAccountInteractor;
import me.velnodor.android.app.presentation.presenter.EnterUriPresenter;

public final class UriModule_ProvidePresenterFactory implements Factory<EnterUriPresenter> {
  private UriModule module;

  private Provider accountInteractorProvider;

  private Provider analyticManagerProvider;

  private Provider appRouterProvider;

  /**
   * The parameter order is account, analytics, router. Callers must pass providers in exactly this
   * order, because the raw Provider types let a wrong order compile.
   */
  public UriModule_ProvidePresenterFactory(
      UriModule module,
      Provider accountInteractorProvider,
      Provider analyticManagerProvider,
      Provider appRouterProvider) {
    this.module = module;
    this.accountInteractorProvider = accountInteractorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public EnterUriPresenter get() {
    // The analytics manager comes before the router here, matching provideEnterUriPresenter's
    // parameter order. A provider of the wrong type fails with ClassCastException only when get()
    // runs.
    return Preconditions.checkNotNull(
        module.provideEnterUriPresenter(
            (IAccountInteractor) accountInteractorProvider.get(),
            (IAnalyticManager) analyticManagerProvider.get(),
            (AppRouter) appRouterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
