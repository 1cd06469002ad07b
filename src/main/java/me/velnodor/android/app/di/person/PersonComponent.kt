/*
 * Dagger subcomponent under PersonScope, built only from PersonModule by a builder that takes no
 * inputs, that injects PersonFragment.
 */
package me.velnodor.android.app.di.person

import dagger.Subcomponent
import me.velnodor.android.app.di.scopes.PersonScope
import me.velnodor.android.app.ui.fragment.PersonFragment

@PersonScope
@Subcomponent(modules = [PersonModule::class])
interface PersonComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): PersonComponent
    }

    fun inject(fragment: PersonFragment)
}
