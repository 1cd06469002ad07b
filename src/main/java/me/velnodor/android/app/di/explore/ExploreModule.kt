/*
 * Builds the explore screen presenters by handing each injected dependency straight to the
 * constructor, with no logic of its own. None of the five parameter types are bound here, so the
 * graph that installs this module must supply them or the component fails to compile.
 */
package me.velnodor.android.app.di.explore

import dagger.Module
import dagger.Provides

import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.presenter.ExplorePresenter
import me.velnodor.android.app.presentation.presenter.ExploreShowsPresenter

/**
 * Both presenters take the same five dependencies. Neither provider has a scope annotation, but
 * DaggerAppComponent caches both presenters per ExploreComponent.
 */
@Module
class ExploreModule() {

    /**
     * Neither this provider nor the module carries a scope annotation, so Dagger treats the
     * binding as unscoped.
     */
    @Provides
    fun provideExplorePresenter(
        collectionInteractor: ICollectionInteractor,
        productInteractor: IProductInteractor,
        resourceManager: IResourceManager,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): ExplorePresenter {
        return ExplorePresenter(collectionInteractor, productInteractor, resourceManager, router, analyticManager)
    }

    @Provides
    fun provideExploreShowsPresenter(
        collectionInteractor: ICollectionInteractor,
        productInteractor: IProductInteractor,
        resourceManager: IResourceManager,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): ExploreShowsPresenter {
        // The parameter types are all distinct, so a swapped argument here fails at compile time
        // rather than at runtime.
        return ExploreShowsPresenter(collectionInteractor, productInteractor, resourceManager, router, analyticManager)
    }
}
