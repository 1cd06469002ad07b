/*
 * Supplies the Dagger binding for InsightsPresenter, taking its five collaborators from the graph
 * by type and passing them to its constructor.
 */
package me.velnodor.android.app.di.insights

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.presenter.InsightsPresenter

@Module
class InsightsModule {
    /**
     * Marked @Singleton, but DaggerAppComponent does not cache this presenter: each
     * InsightsFragment injection calls this method again.
     */
    @Provides
    @Singleton
    fun createInsightsPresenter(
            userInfoInteractor: IUserInfoInteractor,
            resourceManager: IResourceManager,
            profileInteractor: IProfileInteractor,
            router: AppRouter,
            analyticManager: IAnalyticManager): InsightsPresenter {
        // The constructor order differs from the parameter list: profileInteractor comes second
        // and resourceManager fourth. Any change to this call must follow InsightsPresenter's
        // order. The method's parameters can be reordered freely, because Dagger matches them by
        // type.
        return InsightsPresenter(userInfoInteractor, profileInteractor, router, resourceManager, analyticManager)
    }
}
