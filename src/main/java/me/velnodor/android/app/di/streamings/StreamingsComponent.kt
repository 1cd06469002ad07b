package me.velnodor.android.app.di.streamings

import dagger.Subcomponent
import me.velnodor.android.app.ui.fragment.StreamingsListFragment

/**
 * No scope declared; its bindings come from StreamingsModule and the parent component.
 */
@Subcomponent(modules = [StreamingsModule::class])
interface StreamingsComponent {
    fun inject(fragment: StreamingsListFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): StreamingsComponent
    }
}
