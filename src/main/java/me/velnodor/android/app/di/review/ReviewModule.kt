/*
 * Supplies the Dagger binding for ReviewShowsPresenter, building it from interactors, the settings
 * repository, resources, the router and analytics that come from the enclosing graph.
 */
package me.velnodor.android.app.di.review

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.domain.repositories.ISettingsRepository
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.presenter.ReviewShowsPresenter

@Module
class ReviewModule {

    /**
     * This method has no scope annotation, so Dagger calls it again on each request for the
     * presenter instead of keeping one instance per ReviewScope component.
     */
    @Provides
    fun provideReviewShowsPresenter(
        settingsInteractor: ISettingsInteractor,
        productInteractor: IProductInteractor,
        accountInteractor: IAccountInteractor,
        userInfoInteractor: IUserInfoInteractor,
        discussionsInteractor: IDiscussionInteractor,
        settingsRepository: ISettingsRepository,
        resourceManager: IResourceManager,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): ReviewShowsPresenter {
        // Arguments reach the constructor by position in the same order as the parameters, so any
        // change to the constructor's order must be copied here.
        return ReviewShowsPresenter(
            settingsInteractor,
            productInteractor,
            accountInteractor,
            userInfoInteractor,
            discussionsInteractor,
            settingsRepository,
            resourceManager,
            router,
            analyticManager
        )
    }
}
