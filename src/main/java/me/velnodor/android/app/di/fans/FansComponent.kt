/*
 * Unscoped subcomponent that injects FansFragment from FansModule; its builder takes no inputs.
 */
package me.velnodor.android.app.di.fans

import dagger.Subcomponent

import me.velnodor.android.app.ui.fragment.FansFragment

@Subcomponent(modules = [FansModule::class])
interface FansComponent {

    fun injectFansFragment(target: FansFragment)

    @Subcomponent.Builder
    interface Builder {

        fun build(): FansComponent
    }
}
