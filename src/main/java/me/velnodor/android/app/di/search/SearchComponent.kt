/*
 * Dagger subcomponent in SearchScope that injects SearchFragment using SearchModule and is built
 * through a parameterless builder.
 */
package me.velnodor.android.app.di.search

import dagger.Subcomponent
import me.velnodor.android.app.di.scopes.SearchScope
import me.velnodor.android.app.ui.fragment.SearchFragment

@SearchScope
@Subcomponent(modules = [SearchModule::class])
interface SearchComponent {
    fun inject(fragment: SearchFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): SearchComponent
    }
}
