/*
 * Dagger subcomponent in ReviewScope that injects ReviewShowsFragment from ReviewModule's bindings
 * and is created through its no-argument builder.
 */
package me.velnodor.android.app.di.review

import dagger.Subcomponent
import me.velnodor.android.app.di.scopes.ReviewScope
import me.velnodor.android.app.ui.fragment.ReviewShowsFragment

@ReviewScope
@Subcomponent(modules = [ReviewModule::class])
interface ReviewComponent {
    fun inject(fragment: ReviewShowsFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): ReviewComponent
    }
}
