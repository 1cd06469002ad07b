package me.velnodor.android.app.di.streamings

import dagger.Subcomponent
import me.velnodor.android.app.ui.fragment.StreamingsListFragment

/**
 * No scope and no modules declared; its bindings come from the parent component.
 */
@Subcomponent(modules = [StreamingsModule::class])
interface StreamingsComponent {
    fun inject(fragment: StreamingsListFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): StreamingsComponent
    }
}
