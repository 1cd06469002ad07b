/*
 * Provides the presenters for the fragments that DialogComponent injects. Each is built by passing
 * interactors, the router, the resource manager or the analytics manager from the enclosing graph
 * into the presenter's constructor. Return types are inferred from those constructor calls, so
 * each binding is keyed by the concrete presenter class.
 */
package me.velnodor.android.app.di.dialog

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.domain.repositories.IFilesRepository
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.presenter.ChangeStatusPresenter
import me.velnodor.android.app.presentation.presenter.ChangeStatusShowPresenter
import me.velnodor.android.app.presentation.presenter.DeprecatedMessagePresenter
import me.velnodor.android.app.presentation.presenter.FollowUserPresenter
import me.velnodor.android.app.presentation.presenter.ReviewEditPresenter
import me.velnodor.android.app.presentation.presenter.ShareProfilePresenter

/**
 * No provider here has a scope annotation, but DaggerAppComponent caches each presenter per
 * DialogComponent, so fragments of one type injected through the same component share it.
 */
@Module
class DialogModule {

    /**
     * Because the return type is inferred, changing this expression to return an interface would
     * change the key Dagger binds. A fragment injecting the concrete ChangeStatusPresenter would
     * then no longer resolve.
     */
    @Provides
    fun provideChangeStatusPresenter(
        productInteractor: IProductInteractor,
        userInfoInteractor: IUserInfoInteractor,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ) = ChangeStatusPresenter(productInteractor, userInfoInteractor, router, analyticManager)

    @Provides
    fun provideChangeStatusShowPresenter(
        productInteractor: IProductInteractor,
        userInfoInteractor: IUserInfoInteractor,
        resourceManager: IResourceManager,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ) = ChangeStatusShowPresenter(productInteractor, userInfoInteractor, resourceManager, analyticManager)

    @Provides
    fun provideDeprecatedMessagePresenter(
        settingsInteractor: ISettingsInteractor,
        router: AppRouter
    ) = DeprecatedMessagePresenter(settingsInteractor, router)

    /**
     * This is the only provider here that needs IFilesRepository, so that repository must be
     * resolvable from DialogComponent's graph.
     */
    @Provides
    fun provideReviewEditPresenter(
        productInteractor: IProductInteractor,
        settingsInteractor: ISettingsInteractor,
        accountInteractor: IAccountInteractor,
        filesRepository: IFilesRepository,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ) = ReviewEditPresenter(
        productInteractor,
        settingsInteractor,
        accountInteractor,
        filesRepository,
        router,
        analyticManager
    )

    /**
     * Takes only the account interactor, with no router or analytics manager.
     */
    @Provides
    fun provideFollowUserPresenter(
        accountInteractor: IAccountInteractor
    ) = FollowUserPresenter(accountInteractor)

    @Provides
    fun provideShareProfilePresenter(
        userInfoInteractor: IUserInfoInteractor,
        resourceManager: IResourceManager,
        router: AppRouter
    ) = ShareProfilePresenter(userInfoInteractor, resourceManager, router)
}
