/*
 * Dagger subcomponent under SelectionScope that injects SelectionFragment from CollectionModule
 * bindings; callers obtain it through its no-argument Builder.
 */
package me.velnodor.android.app.di.collection

import dagger.Subcomponent
import me.velnodor.android.app.di.scopes.SelectionScope
import me.velnodor.android.app.ui.fragment.SelectionFragment

@SelectionScope
@Subcomponent(modules = [CollectionModule::class])
interface CollectionComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): CollectionComponent
    }

    fun inject(selectionFragment: SelectionFragment)
}
