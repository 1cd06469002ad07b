/*
 * Supplies the SelectionPresenter for the selection subcomponent by passing eleven dependencies
 * straight into its constructor. The module provides none of those dependencies itself, so each
 * must be resolvable from the graph that CollectionComponent can reach. SelectionPresenter is the
 * only binding this module adds.
 */
package me.velnodor.android.app.di.collection

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.di.scopes.SelectionScope
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor
import me.velnodor.android.app.presentation.interactors.IDataInteractor
import me.velnodor.android.app.presentation.interactors.IPersonInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.presenter.SelectionPresenter

@Module
@SelectionScope
class CollectionModule {

    /**
     * Dagger resolves each parameter by type when it generates the component. If any of these
     * interactors, managers or the router has no binding reachable from CollectionComponent, the
     * build fails rather than the app at run time.
     */
    @Provides
    fun provideSelectionPresenter(
        collectionInteractor: ICollectionInteractor,
        productInteractor: IProductInteractor,
        dataInteractor: IDataInteractor,
        authInteractor: IAuthInteractor,
        userInfoInteractor: IUserInfoInteractor,
        settingsInteractor: ISettingsInteractor,
        personInteractor: IPersonInteractor,
        accountInteractor: IAccountInteractor,
        resourceManager: IResourceManager,
        analyticManager: IAnalyticManager,
        router: AppRouter
    ): SelectionPresenter =
        SelectionPresenter(
            collectionInteractor,
            productInteractor,
            dataInteractor,
            authInteractor,
            userInfoInteractor,
            settingsInteractor,
            personInteractor,
            accountInteractor,
            resourceManager,
            analyticManager,
            router
        )
}
