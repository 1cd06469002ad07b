/*
 * Defines the root Dagger graph for the app as a singleton component. It combines the listed
 * modules and exposes builders for per-screen subcomponents. Those subcomponents inherit every
 * binding from these modules, so a screen module such as AuthModule can ask for IAnalyticManager
 * or AppRouter without providing them itself. AppModule takes a Context in its constructor, so the
 * generated builder must be given an AppModule instance before build(). The other modules shown
 * have no-argument constructors, so Dagger can create them itself.
 */
package me.velnodor.android.app.di.app

import com.onesignal.OneSignal

import dagger.Component

import javax.inject.Singleton

import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.di.adapters.AdapterModule
import me.velnodor.android.app.di.analytics.AnalyticModule
import me.velnodor.android.app.di.article.ArticleComponent
import me.velnodor.android.app.di.auth.AuthComponent
import me.velnodor.android.app.di.collection.CollectionComponent
import me.velnodor.android.app.di.data.LocalDataModule
import me.velnodor.android.app.di.data.RemoteDataModule
import me.velnodor.android.app.di.dialog.DialogComponent
import me.velnodor.android.app.di.errorinterceptors.ErrorHandlerModule
import me.velnodor.android.app.di.explore.ExploreComponent
import me.velnodor.android.app.di.fans.FansComponent
import me.velnodor.android.app.di.feed.FeedComponent
import me.velnodor.android.app.di.feedactivity.FeedActivityComponent
import me.velnodor.android.app.di.feedfriends.FeedFriendsComponent
import me.velnodor.android.app.di.findFriends.FindFriendsComponent
import me.velnodor.android.app.di.genre.GenreComponent
import me.velnodor.android.app.di.interactors.InteractorModule
import me.velnodor.android.app.di.main.MainComponent
import me.velnodor.android.app.di.mustmatch.MustMatchComponent
import me.velnodor.android.app.di.navigation.NavigationModule
import me.velnodor.android.app.di.notification.NotificationModule
import me.velnodor.android.app.di.onboarding.OnboardingComponent
import me.velnodor.android.app.di.person.PersonComponent
import me.velnodor.android.app.di.product.ProductComponent
import me.velnodor.android.app.di.profile.ProfileComponent
import me.velnodor.android.app.di.rating.RatingComponent
import me.velnodor.android.app.di.repository.RepositoryModule
import me.velnodor.android.app.di.review.ReviewComponent
import me.velnodor.android.app.di.search.SearchComponent
import me.velnodor.android.app.di.settings.SettingsComponent
import me.velnodor.android.app.di.splash.SplashComponent
import me.velnodor.android.app.di.streamings.StreamingsComponent
import me.velnodor.android.app.di.tabs.TabComponent
import me.velnodor.android.app.di.uri.UriComponent
import me.velnodor.android.app.di.userlist.UsersComponent
import me.velnodor.android.app.di.utils.UtilsModule
import me.velnodor.android.app.di.video.VideoComponent
import me.velnodor.android.app.presentation.interactors.IFirebaseAnalyticInteractor

@Singleton
@Component(
    modules = [
        AppModule::class,
        NavigationModule::class,
        AnalyticModule::class,
        LocalDataModule::class,
        NotificationModule::class,
        InteractorModule::class,
        ErrorHandlerModule::class,
        RemoteDataModule::class,
        RepositoryModule::class,
        UtilsModule::class,
        AdapterModule::class
    ]
)
interface AppComponent {

    /**
     * Each call returns a new builder, and each build() creates a new subcomponent instance, so
     * bindings scoped to a subcomponent, such as ArticleScope, live only as long as the caller
     * keeps that instance.
     */
    fun authComponentBuilder(): AuthComponent.Builder

    fun splashComponentBuilder(): SplashComponent.Builder

    fun mainComponentBuilder(): MainComponent.Builder

    fun articleComponentBuilder(): ArticleComponent.Builder

    fun dialogComponentBuilder(): DialogComponent.Builder

    fun findFriendsComponentBuilder(): FindFriendsComponent.Builder

    fun ratingComponentBuilder(): RatingComponent.Builder

    fun searchComponentBuilder(): SearchComponent.Builder

    fun settingsComponentBuilder(): SettingsComponent.Builder

    fun exploreComponentBuilder(): ExploreComponent.Builder

    fun feedComponentBuilder(): FeedComponent.Builder

    fun profileComponentBuilder(): ProfileComponent.Builder

    fun onboardingComponentBuilder(): OnboardingComponent.Builder

    fun tabComponentBuilder(): TabComponent.Builder

    fun fansComponentBuilder(): FansComponent.Builder

    fun feedActivityComponentBuilder(): FeedActivityComponent.Builder

    fun genreComponentBuilder(): GenreComponent.Builder

    fun streamingsComponentBuilder(): StreamingsComponent.Builder

    fun productComponentBuilder(): ProductComponent.Builder

    fun reviewComponentBuilder(): ReviewComponent.Builder

    fun usersComponentBuilder(): UsersComponent.Builder

    fun mustMatchComponentBuilder(): MustMatchComponent.Builder

    fun personComponentBuilder(): PersonComponent.Builder

    fun uriComponentBuilder(): UriComponent.Builder

    fun collectionComponentBuilder(): CollectionComponent.Builder

    fun feedFriendsComponentBuilder(): FeedFriendsComponent.Builder

    fun videoComponentBuilder(): VideoComponent.Builder

    /**
     * Provision methods let code that is not an injection target fetch these objects directly from
     * the graph.
     */
    fun firebaseAnalyticInteractor(): IFirebaseAnalyticInteractor

    /**
     * IAnalyticManager is bound by the unscoped provider in AnalyticModule, so every call here
     * constructs a new AnalyticManagerImpl and a new tracker, and rereads the preference values.
     */
    fun analyticManager(): IAnalyticManager

    /**
     * Each handler is returned ready to pass to OneSignal, with its dependencies supplied by this
     * graph.
     */
    fun notificationOpenedHandler(): OneSignal.OSNotificationOpenedHandler

    /**
     * Dagger fails at compile time if none of the listed modules binds this handler interface or
     * the one above.
     */
    fun notificationReceivedHandler(): OneSignal.OSRemoteNotificationReceivedHandler
}
