/*
 * Binds UsersPresenter for ProfileComponent's UsersFragment from the social, account and profile
 * interactors plus the router and analytics. It uses the same IProfileInteractor binding that
 * ProfilePresenter depends on.
 */
package me.velnodor.android.app.di.profile

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.presenter.UsersPresenter

@Module
class UserlistProfileModule {

    @Provides
    fun provideUsersPresenter(
        socialInteractor: ISocialInteractor,
        accountInteractor: IAccountInteractor,
        profileInteractor: IProfileInteractor,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): UsersPresenter {
        // Plain pass-through of the five arguments in declared order.
        return UsersPresenter(
            socialInteractor,
            accountInteractor,
            profileInteractor,
            router,
            analyticManager
        )
    }
}
