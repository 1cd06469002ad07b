/*
 * Dagger subcomponent under ProfileScope that combines seven modules into one graph. The profile,
 * shows, users, insights, watched and want fragments are all injected from it. Each fragment type
 * gets its own inject method. Any presenter provided through these modules can draw on the
 * IProfileInteractor bound by ProfileInteractorModule.
 */
package me.velnodor.android.app.di.profile

import dagger.Subcomponent
import me.velnodor.android.app.di.insights.InsightsModule
import me.velnodor.android.app.di.shows.ShowsModule
import me.velnodor.android.app.di.want.WantModule
import me.velnodor.android.app.di.watched.WatchedModule
import me.velnodor.android.app.di.scopes.ProfileScope
import me.velnodor.android.app.ui.fragment.InsightsFragment
import me.velnodor.android.app.ui.fragment.ProfileFragment
import me.velnodor.android.app.ui.fragment.ShowsFragment
import me.velnodor.android.app.ui.fragment.UsersFragment
import me.velnodor.android.app.ui.fragment.WantFragment
import me.velnodor.android.app.ui.fragment.WatchedFragment

@ProfileScope
@Subcomponent(modules = [ProfileInteractorModule::class, ProfileModule::class, WantModule::class, WatchedModule::class, ShowsModule::class, InsightsModule::class, UserlistProfileModule::class])
interface ProfileComponent {
    @Subcomponent.Builder
    interface Builder {
        fun build(): ProfileComponent
    }

    /**
     * Distinct method names, one per fragment type, keep each injection target explicit.
     */
    fun injectShows(fragment: ShowsFragment)
    fun injectUsers(fragment: UsersFragment)
    fun injectInsights(fragment: InsightsFragment)
    fun injectWatched(fragment: WatchedFragment)
    fun injectWant(fragment: WantFragment)
    fun injectProfile(fragment: ProfileFragment)
}
