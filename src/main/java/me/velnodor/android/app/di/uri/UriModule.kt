/*
 * Provides EnterUriPresenter for UriComponent, taking the account interactor, analytics manager
 * and router from the Dagger graph.
 */
package me.velnodor.android.app.di.uri

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.presenter.EnterUriPresenter

@Module
class UriModule {
    @Provides
    fun provideEnterUriPresenter(
        accountInteractor: IAccountInteractor,
        analyticManager: IAnalyticManager,
        router: AppRouter
    ): EnterUriPresenter {
        // Arguments are positional and follow the constructor's order, which here matches the
        // provider's parameter order.
        return EnterUriPresenter(
            accountInteractor,
            analyticManager,
            router
        )
    }
}
