/*
 * Dagger subcomponent that fills ExploreFragment and ExploreShowsFragment from ExploreModule's
 * presenters; bindings scoped with ExploreScope live as long as one built component.
 */
package me.velnodor.android.app.di.explore

import dagger.Subcomponent

import me.velnodor.android.app.di.scopes.ExploreScope
import me.velnodor.android.app.ui.fragment.ExploreFragment
import me.velnodor.android.app.ui.fragment.ExploreShowsFragment

@Subcomponent(modules = [ExploreModule::class])
@ExploreScope
interface ExploreComponent {

    fun injectExploreFragment(target: ExploreFragment)

    fun injectExploreShowsFragment(target: ExploreShowsFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): ExploreComponent
    }
}
