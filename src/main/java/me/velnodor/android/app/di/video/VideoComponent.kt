/*
 * A subcomponent with no modules of its own, so every binding VideoActivity needs must come from
 * the parent graph.
 */
package me.velnodor.android.app.di.video

import dagger.Subcomponent
import me.velnodor.android.app.ui.activity.VideoActivity

@Subcomponent
interface VideoComponent {
    fun inject(activity: VideoActivity)

    @Subcomponent.Builder
    interface Builder {
        fun build(): VideoComponent
    }
}
