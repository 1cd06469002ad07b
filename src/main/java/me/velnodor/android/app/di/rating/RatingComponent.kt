/*
 * Dagger subcomponent under RatingScope, built only from RatingModule with an input-free builder,
 * that injects RatingFragment.
 */
package me.velnodor.android.app.di.rating

import dagger.Subcomponent
import me.velnodor.android.app.di.scopes.RatingScope
import me.velnodor.android.app.ui.fragment.RatingFragment

@RatingScope
@Subcomponent(modules = [RatingModule::class])
interface RatingComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): RatingComponent
    }

    fun inject(fragment: RatingFragment)

}
