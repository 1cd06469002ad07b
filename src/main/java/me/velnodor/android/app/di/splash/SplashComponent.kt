package me.velnodor.android.app.di.splash

import dagger.Subcomponent
import me.velnodor.android.app.di.scopes.SplashScope
import me.velnodor.android.app.ui.activity.SplashActivity

/**
 * The bindings SplashActivity needs come from SplashModule and the parent component.
 */
@Subcomponent(modules = [SplashModule::class])
@SplashScope
interface SplashComponent {
    fun inject(activity: SplashActivity)

    @Subcomponent.Builder
    interface Builder {
        fun build(): SplashComponent
    }
}
