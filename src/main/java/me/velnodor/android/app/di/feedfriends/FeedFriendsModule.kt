/*
 * Supplies FeedProductPresenter, which takes six dependencies, more than any other provider here:
 * account, social, contacts and auth interactors plus router and analytics.
 */
package me.velnodor.android.app.di.feedfriends

import dagger.Module
import dagger.Provides

import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.IContactsInteractor
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.presenter.FeedProductPresenter

@Module
class FeedFriendsModule {

    /**
     * None of these six types is bound in this module, so each must come from the graph that
     * installs it; the provider has no scope annotation.
     */
    @Provides
    fun provideFeedProductPresenter(
        accountInteractor: IAccountInteractor,
        socialInteractor: ISocialInteractor,
        contactsInteractor: IContactsInteractor,
        authInteractor: IAuthInteractor,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): FeedProductPresenter {
        // Each type is distinct, so an argument out of constructor order is a compile error, not a
        // silent mix-up.
        return FeedProductPresenter(accountInteractor, socialInteractor, contactsInteractor, authInteractor, router, analyticManager)
    }
}
