package me.velnodor.android.app.di.main

import dagger.Subcomponent
import me.velnodor.android.app.di.scopes.ProfileScope
import me.velnodor.android.app.ui.activity.MainActivity

/**
 * Annotated ProfileScope, but DaggerAppComponent builds a new MainPresenter for every injection.
 */
@ProfileScope
@Subcomponent(modules = [MainModule::class])
interface MainComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): MainComponent
    }

    fun inject(activity: MainActivity)
}
