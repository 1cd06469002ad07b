package me.velnodor.android.app.di.uri

import dagger.Subcomponent
import me.velnodor.android.app.ui.fragment.EnterUriFragment

/**
 * No scope declared; its bindings come from UriModule and the parent component.
 */
@Subcomponent(modules = [UriModule::class])
interface UriComponent {
    fun inject(fragment: EnterUriFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): UriComponent
    }
}
