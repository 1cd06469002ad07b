/*
 * Wires the product screen in two layers. provideProductScreenInteractor combines four interactors
 * from the enclosing graph into one IProductScreenInteractor. Dagger then passes that result, with
 * analytics and the router, to provideProductFragmentPresenter. The presenter therefore never
 * receives the four interactors directly, only the screen interactor built here.
 */
package me.velnodor.android.app.di.product

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.domain.interactors.screens.ProductScreenInteractor
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProductScreenInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.presenter.ProductFragmentPresenter

@Module
class ProductModule {

    /**
     * IProductScreenInteractor is resolved from the binding below in this same module, so deleting
     * that method breaks the graph unless something else in reach binds the interface.
     */
    @Provides
    fun provideProductFragmentPresenter(
        productScreenInteractor: IProductScreenInteractor,
        analyticManager: IAnalyticManager,
        router: AppRouter
    ): ProductFragmentPresenter {
        return ProductFragmentPresenter(productScreenInteractor, analyticManager, router)
    }

    /**
     * No scope annotation, but DaggerAppComponent caches the ProductScreenInteractor, like the
     * presenter, per ProductComponent.
     */
    @Provides
    fun provideProductScreenInteractor(
        productInteractor: IProductInteractor,
        settingsInteractor: ISettingsInteractor,
        authInteractor: IAuthInteractor,
        accountInteractor: IAccountInteractor
    ): IProductScreenInteractor {
        // Returned as the interface, so only IProductScreenInteractor is bound; a request for the
        // concrete ProductScreenInteractor type is not satisfied by this method.
        return ProductScreenInteractor(
            productInteractor,
            settingsInteractor,
            authInteractor,
            accountInteractor
        )
    }
}
