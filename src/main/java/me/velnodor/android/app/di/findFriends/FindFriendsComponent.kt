package me.velnodor.android.app.di.findFriends

import dagger.Subcomponent

import me.velnodor.android.app.di.scopes.FindFriendsScope
import me.velnodor.android.app.ui.fragment.FindFriendsFragment

/**
 * Scoped bindings live for one component instance. FindFriendsModule's presenter provider has no
 * scope annotation, but DaggerAppComponent caches the presenter per component.
 */
@Subcomponent(modules = [FindFriendsModule::class])
@FindFriendsScope
interface FindFriendsComponent {

    fun injectFindFriendsFragment(target: FindFriendsFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): FindFriendsComponent
    }
}
