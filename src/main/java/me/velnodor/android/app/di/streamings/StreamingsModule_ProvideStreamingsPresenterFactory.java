/*
 * Supplies a StreamingsPresenter by reading a product interactor, an app router and an analytics
 * manager from three providers and passing them to the module's provideStreamingsPresenter. The
 * constructor only stores the module and the providers. Nothing is resolved until get() runs, and
 * each call to get() asks every provider again.
 */
package me.velnodor.android.app.di.streamings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;
import me.velnodor.android.app.presentation.interactors.IProductInteractor;
import me.velnodor.android.app.presentation.presenter.StreamingsPresenter;

public final class StreamingsModule_ProvideStreamingsPresenterFactory implements Factory<StreamingsPresenter> {
  private StreamingsModule module;

  private Provider productInteractorProvider;

  private Provider appRouterProvider;

  private Provider analyticManagerProvider;

  public StreamingsModule_ProvideStreamingsPresenterFactory(
      StreamingsModule module,
      Provider productInteractorProvider,
      Provider appRouterProvider,
      Provider analyticManagerProvider) {
    this.module = module;
    this.productInteractorProvider = productInteractorProvider;
    this.appRouterProvider = appRouterProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public StreamingsPresenter get() {
    // A null result from provideStreamingsPresenter throws NullPointerException with the message
    // below. A provider that returns another type fails at its cast with ClassCastException.
    return Preconditions.checkNotNull(
        module.provideStreamingsPresenter(
            (IProductInteractor) productInteractorProvider.get(),
            (AppRouter) appRouterProvider.get(),
            (IAnalyticManager) analyticManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
