/*
 * Subcomponent tied to GenreScope that injects GenreFragment from GenreModule; bindings carrying
 * that scope live as long as one built component.
 */
package me.velnodor.android.app.di.genre

import dagger.Subcomponent

import me.velnodor.android.app.di.scopes.GenreScope
import me.velnodor.android.app.ui.fragment.GenreFragment

@Subcomponent(modules = [GenreModule::class])
@GenreScope
interface GenreComponent {

    fun injectGenreFragment(target: GenreFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): GenreComponent
    }
}
