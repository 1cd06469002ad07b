package me.velnodor.android.app.di.tabs

import dagger.Subcomponent
import me.velnodor.android.app.ui.fragment.TabFragment

/**
 * No scope declared; its bindings come from TabModule and the parent component.
 */
@Subcomponent(modules = [TabModule::class])
interface TabComponent {
    fun inject(fragment: TabFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TabComponent
    }
}
