/*
 * Subcomponent with no scope that injects FeedProductFragment using the presenter from
 * FeedFriendsModule; its builder takes no inputs.
 */
package me.velnodor.android.app.di.feedfriends

import dagger.Subcomponent

import me.velnodor.android.app.ui.fragment.FeedProductFragment

@Subcomponent(modules = [FeedFriendsModule::class])
interface FeedFriendsComponent {

    fun injectFeedProductFragment(target: FeedProductFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): FeedFriendsComponent
    }
}
