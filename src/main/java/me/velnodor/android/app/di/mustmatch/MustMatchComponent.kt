/*
 * A MatchScope subcomponent that injects MustMatchFragment using MustMatchModule's bindings plus
 * those inherited from its parent.
 */
package me.velnodor.android.app.di.mustmatch

import dagger.Subcomponent
import me.velnodor.android.app.di.scopes.MatchScope
import me.velnodor.android.app.ui.fragment.MustMatchFragment

@MatchScope
@Subcomponent(modules = [MustMatchModule::class])
interface MustMatchComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): MustMatchComponent
    }

    fun inject(fragment: MustMatchFragment)
}
