/*
 * Provides UserListPresenter for UsersComponent. It combines product and discussion interactors
 * with the router and analytics manager, and Dagger resolves each of them by type from the graph.
 */
package me.velnodor.android.app.di.userlist

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.presenter.UserListPresenter

@Module
class UsersModule {
    @Provides
    fun provideUserListPresenter(
        productInteractor: IProductInteractor,
        discussionInteractor: IDiscussionInteractor,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): UserListPresenter {
        // Arguments are positional, so their order must track UserListPresenter's constructor.
        return UserListPresenter(
            productInteractor,
            discussionInteractor,
            router,
            analyticManager
        )
    }
}
