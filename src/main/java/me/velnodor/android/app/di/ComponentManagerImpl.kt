/*
 * Holds the application's Dagger graph and hands out child components built from it on demand.
 * initAppComponent must run first, because every Component and ComponentMap wraps a builder lambda
 * that reads appComponent. Those lambdas run only on first access, so the manager itself can be
 * created earlier. Component caches a single instance that clear or rebuild resets. ComponentMap
 * caches one instance per string id. Clearing or removing an entry makes the next access build a
 * fresh one.
 */
package me.velnodor.android.app.di

import android.content.Context
import me.velnodor.android.app.di.app.AppComponent
import me.velnodor.android.app.di.app.AppModule
import me.velnodor.android.app.di.app.DaggerAppComponent
import me.velnodor.android.app.di.article.ArticleComponent
import me.velnodor.android.app.di.auth.AuthComponent
import me.velnodor.android.app.di.collection.CollectionComponent
import me.velnodor.android.app.di.dialog.DialogComponent
import me.velnodor.android.app.di.explore.ExploreComponent
import me.velnodor.android.app.di.fans.FansComponent
import me.velnodor.android.app.di.feed.FeedComponent
import me.velnodor.android.app.di.feedactivity.FeedActivityComponent
import me.velnodor.android.app.di.feedfriends.FeedFriendsComponent
import me.velnodor.android.app.di.findFriends.FindFriendsComponent
import me.velnodor.android.app.di.genre.GenreComponent
import me.velnodor.android.app.di.main.MainComponent
import me.velnodor.android.app.di.mustmatch.MustMatchComponent
import me.velnodor.android.app.di.onboarding.OnboardingComponent
import me.velnodor.android.app.di.person.PersonComponent
import me.velnodor.android.app.di.product.ProductComponent
import me.velnodor.android.app.di.profile.ProfileComponent
import me.velnodor.android.app.di.rating.RatingComponent
import me.velnodor.android.app.di.review.ReviewComponent
import me.velnodor.android.app.di.search.SearchComponent
import me.velnodor.android.app.di.settings.SettingsComponent
import me.velnodor.android.app.di.splash.SplashComponent
import me.velnodor.android.app.di.streamings.StreamingsComponent
import me.velnodor.android.app.di.tabs.TabComponent
import me.velnodor.android.app.di.uri.UriComponent
import me.velnodor.android.app.di.userlist.UsersComponent
import me.velnodor.android.app.di.video.VideoComponent

class ComponentManagerImpl {

    // Builds a component on first access and caches it until cleared.
    class Component<out T : Any>(private val builder: () -> T) {
        /**
         * Null means nothing has been built yet, or clear was called; the getter treats it as a
         * cache miss.
         */
        private var instance: T? = null

        /**
         * Returns the cached instance; on a miss it calls builder and stores the result through
         * apply, so later reads return that same object until clear or rebuild.
         */
        val componentInstance: T
            get() = instance ?: builder().apply { instance = this }

        /**
         * Unlike the getter, this always calls builder, replaces any cached instance with the new
         * one and returns it.
         */
        fun rebuild() = builder().apply { instance = this }

        fun clear() {
            instance = null
        }
    }

    // Keeps one cached component per id.
    class ComponentMap<out T : Any>(private val builder: () -> T) {
        /**
         * Each id keeps its own instance: ids "a" and "b" yield two separate components, while
         * asking for "a" twice yields one.
         */
        private val instances: MutableMap<String, T> = mutableMapOf()

        fun getInstance(id: String): T {
            // getOrPut calls builder only when the id is absent.
            return instances.getOrPut(id) { builder() }
        }

        fun removeInstance(id: String) {
            // After removal, the next getInstance with this id builds anew; removing an unknown id
            // changes nothing.
            instances.remove(id)
        }
    }

    /**
     * Reading this before initAppComponent throws UninitializedPropertyAccessException, whether it
     * is read directly or through any builder lambda below.
     */
    lateinit var appComponent: AppComponent
        private set

    /**
     * Calling this again replaces the graph, but components already cached below keep the
     * instances built from the earlier graph until they are cleared or removed.
     */
    fun initAppComponent(context: Context) {
        appComponent = DaggerAppComponent
            .builder()
            .appModule(AppModule(context))
            .build()
    }

    /**
     * These lambdas do not run here, so constructing the manager does not need appComponent yet.
     */
    val mainComponent = Component { appComponent.mainComponentBuilder().build() }
    /**
     * Profile, product and person use ComponentMap, keyed by an id the caller supplies, so several
     * of each can exist at once.
     */
    val profileComponent = ComponentMap { appComponent.profileComponentBuilder().build() }
    val exploreComponent = Component { appComponent.exploreComponentBuilder().build() }
    val onboardingComponent = Component { appComponent.onboardingComponentBuilder().build() }
    val splashComponent = Component { appComponent.splashComponentBuilder().build() }
    val authComponent = Component { appComponent.authComponentBuilder().build() }
    val uriComponent = Component { appComponent.uriComponentBuilder().build() }
    val settingsComponent = Component { appComponent.settingsComponentBuilder().build() }
    val productComponent = ComponentMap { appComponent.productComponentBuilder().build() }
    val usersComponent = Component { appComponent.usersComponentBuilder().build() }
    val searchComponent = Component { appComponent.searchComponentBuilder().build() }
    val tabComponent = Component { appComponent.tabComponentBuilder().build() }
    val collectionComponent = Component { appComponent.collectionComponentBuilder().build() }
    val dialogComponent = Component { appComponent.dialogComponentBuilder().build() }
    val ratingComponent = Component { appComponent.ratingComponentBuilder().build() }
    val findFriendsComponent = Component { appComponent.findFriendsComponentBuilder().build() }
    val feedActivityComponent = Component { appComponent.feedActivityComponentBuilder().build() }
    val feedFriendsComponent = Component { appComponent.feedFriendsComponentBuilder().build() }
    val mustMatchComponent = Component { appComponent.mustMatchComponentBuilder().build() }
    val feedComponent = Component { appComponent.feedComponentBuilder().build() }
    val streamingsComponent = Component { appComponent.streamingsComponentBuilder().build() }
    val personComponent = ComponentMap { appComponent.personComponentBuilder().build() }
    val fansComponent = Component { appComponent.fansComponentBuilder().build() }
    val articleComponent = Component { appComponent.articleComponentBuilder().build() }
    val genreComponent = Component { appComponent.genreComponentBuilder().build() }
    val reviewComponent = Component { appComponent.reviewComponentBuilder().build() }
    val videoComponent = Component { appComponent.videoComponentBuilder().build() }
}
