/*
 * Subcomponent without a scope that injects FeedFragment using FeedModule; building it needs no
 * arguments.
 */
package me.velnodor.android.app.di.feed

import dagger.Subcomponent

import me.velnodor.android.app.ui.fragment.FeedFragment

@Subcomponent(modules = [FeedModule::class])
interface FeedComponent {

    fun injectFeedFragment(target: FeedFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): FeedComponent
    }
}
