/*
 * Declares an unscoped subcomponent that injects AuthFragment with bindings from AuthModule and
 * the parent graph.
 */
package me.velnodor.android.app.di.auth

import dagger.Subcomponent

import me.velnodor.android.app.ui.fragment.AuthFragment

@Subcomponent(
    modules = [AuthModule::class]
)
interface AuthComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): AuthComponent
    }

    fun inject(fragment: AuthFragment)

}
