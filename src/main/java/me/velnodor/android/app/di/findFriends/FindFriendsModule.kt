package me.velnodor.android.app.di.findFriends

import dagger.Module
import dagger.Provides

import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IContactsInteractor
import me.velnodor.android.app.presentation.presenter.FindFriendsPresenter

@Module
class FindFriendsModule {

    /**
     * Unlike most presenters, this one takes no router or analytics. DaggerAppComponent caches
     * the FindFriendsPresenter per FindFriendsComponent.
     */
    @Provides
    fun provideFindFriendsPresenter(contactsInteractor: IContactsInteractor, accountInteractor: IAccountInteractor): FindFriendsPresenter {
        return FindFriendsPresenter(contactsInteractor, accountInteractor)
    }
}
