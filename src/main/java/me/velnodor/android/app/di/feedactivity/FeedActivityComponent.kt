/*
 * Unscoped subcomponent that injects FeedSocialFragment with the presenter from
 * FeedActivityModule; its builder takes no inputs.
 */
package me.velnodor.android.app.di.feedactivity

import dagger.Subcomponent

import me.velnodor.android.app.ui.fragment.FeedSocialFragment

@Subcomponent(modules = [FeedActivityModule::class])
interface FeedActivityComponent {

    fun injectFeedSocialFragment(target: FeedSocialFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): FeedActivityComponent
    }
}
