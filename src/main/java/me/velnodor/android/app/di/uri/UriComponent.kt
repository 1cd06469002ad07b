package me.velnodor.android.app.di.uri

import dagger.Subcomponent
import me.velnodor.android.app.ui.fragment.EnterUriFragment

/**
 * No scope and no modules declared; its bindings come from the parent component.
 */
@Subcomponent(modules = [UriModule::class])
interface UriComponent {
    fun inject(fragment: EnterUriFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): UriComponent
    }
}
