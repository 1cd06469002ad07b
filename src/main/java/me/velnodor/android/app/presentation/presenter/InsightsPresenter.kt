/*
 * Renders a profile's insights screen from the profile state relay, turning each emitted
 * UserInfoResponse into counters, actor and director lists and rating statistics on the view. The
 * profile id and uri given through the setters do not affect what is rendered. They go into
 * navigation bundles and choose the analytics screen name, so they must be set before taps are
 * handled. Each open method logs its analytics event first and then routes, and the one
 * subscription is cleared in onDestroy.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.R
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.local.Counter
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.view.InsightsView
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.formatCompactFloat
import me.velnodor.android.app.utils.formatCompactInt
import me.velnodor.android.app.utils.formatPercent
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class InsightsPresenter(
        private val userInfoInteractor: IUserInfoInteractor,
        private val profileInteractor: IProfileInteractor,
        private val router: AppRouter,
        private val resourceManager: IResourceManager,
        private val analyticManager: IAnalyticManager
) : MvpPresenter<InsightsView>() {

    /**
     * Holds the relay subscription made in onFirstViewAttach and is cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Together with profileId, left at null and 0 this marks the viewer's own profile for
     * analytics, and both values are copied into follower and following bundles.
     */
    private var profileUri: String? = null
    private var profileId: Long = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The relay is subscribed on the io scheduler and delivered on the main thread, and every
        // emission redraws the whole screen.
        disposables.add(profileInteractor.profileStateRelay
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ::showInsights,
                        Timber::e
                ))
    }

    /**
     * Builds the counter list fresh on each call, so a counter missing from a later response
     * disappears from the view.
     */
    private fun showInsights(response: UserInfoResponse) {
        val counters = mutableListOf<Counter>()

        // A zero count is left out, so followingCount 0 with followersCount 5 gives one counter;
        // only these two counters carry a type tag.
        if (response.followingCount != 0) {
            counters.add(Counter(
                    count = response.followingCount.toFloat(),
                    text = resourceManager.getString(R.string.profile_following),
                    type = "following"
            ))
        }
        if (response.followersCount != 0) {
            counters.add(Counter(
                    count = response.followersCount.toFloat(),
                    text = resourceManager.getString(R.string.profile_followers),
                    type = "followers"
            ))
        }

        val moviesTime: Float = response.hoursSpent?.moviesTime ?: 0f
        val showsTime: Float = response.hoursSpent?.showsTime ?: 0f

        // The two hour counters are added as a pair whenever either is positive, so moviesTime 0
        // with showsTime 12.5 gives two counters, the movie one showing 0.
        if (moviesTime > 0f || showsTime > 0f) {
            counters.add(Counter(
                    count = moviesTime,
                    text = resourceManager.getString(R.string.profile_hours_spent_movies)
            ))
            counters.add(Counter(
                    count = showsTime,
                    text = resourceManager.getString(R.string.profile_hours_spent_shows)
            ))
        }

        viewState.setCounters(counters)

        // A null list leaves the previous actors and visibility untouched, while an empty list is
        // set and hides the section.
        response.actors?.let {
            viewState.setActors(it)
            viewState.setActorsVisible(it.isNotEmpty())
        }

        response.directors?.let {
            viewState.setDirectors(it)
            viewState.setDirectorsVisible(it.isNotEmpty())
        }

        // Sent on every emission, before the statistics, which hide the message when they show.
        viewState.showNoStatMessage(response.isSelf)

        // A null statistics object or a null ratesCount skips the whole block, so stat visibility
        // keeps whatever the last emission set.
        response.statistics?.let { statistics ->
            statistics.ratesCount?.toInt()?.let { ratesCountInt ->
                if (ratesCountInt > 0) {
                    // Only a positive rates count shows the stats, and zero or below hides them.
                    // Each optional value inside that is null is skipped and keeps its previous
                    // text.
                    viewState.setStatVisible(true)

                    statistics.ratesDistribution?.let {
                        viewState.setStats(it)
                    }

                    statistics.averageRate?.let {
                        viewState.setAverageRate(it.toFloat().formatCompactFloat())
                    }

                    viewState.setMoviesRatedCount(ratesCountInt.formatCompactInt())

                    statistics.highRatePercent?.let {
                        viewState.setHighRatedMovie(it.toFloat().formatPercent())
                    }

                } else {
                    viewState.setStatVisible(false)
                }
            }
        }
    }

    /**
     * The screen name "followers" and the viewed profile's uri and id travel to the followers
     * screen in the bundle.
     */
    fun openFollowers() {
        logFollowersTap()
        val bundle = Bundle()
        bundle.putString("screen_name", "followers")
        bundle.putString("profile_uri", profileUri)
        bundle.putLong("profile_id", profileId)
        router.navigateTo(Screens.Followers(bundle))
    }

    fun openFollowing() {
        logFollowingsTap()
        val bundle = Bundle()
        bundle.putString("screen_name", "following")
        bundle.putString("profile_uri", profileUri)
        bundle.putLong("profile_id", profileId)
        router.navigateTo(Screens.Following(bundle))
    }

    /**
     * Only the person id reaches the next screen, under the key "profile_id"; position is used
     * only for the analytics event.
     */
    fun openPerson(id: Long, position: Int) {
        logPersonTap(id, position)
        val bundle = Bundle()
        bundle.putLong("profile_id", id)
        router.navigateTo(Screens.Person(bundle))
    }

    /**
     * Clears the subscription before the base class tears down, so no later emission reaches a
     * destroyed view.
     */
    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    fun setProfileId(id: Long) {
        profileId = id
    }

    fun setProfileUri(uri: String?) {
        profileUri = uri
    }

    fun logFollowersTap() {
        // Neither id nor uri set means the user's own profile
        val screenName = if (profileId == 0L && profileUri == null) {
            "profile.insights"
        } else {
            "userprofile.insights"
        }

        analyticManager.trackEvent(
                Event(
                        screenName,
                        "tap_followers"
                )
        )
    }

    fun logFollowingsTap() {
        // Uses the same own-profile test as logFollowersTap, and all four log methods must keep
        // that test in step.
        val screenName = if (profileId == 0L && profileUri == null) {
            "profile.insights"
        } else {
            "userprofile.insights"
        }

        analyticManager.trackEvent(
                Event(
                        screenName,
                        "tap_followings"
                )
        )
    }

    fun logPersonTap(id: Long, position: Int) {
        val screenName = if (profileId == 0L && profileUri == null) {
            "profile.insights"
        } else {
            "userprofile.insights"
        }

        // The event carries the tapped list position and person id as numeric parameters.
        analyticManager.trackEvent(
                Event(
                        screenName,
                        "tap_person",
                        params = arrayListOf(
                                EventParam(paramName = "position_num", paramNumber = position),
                                EventParam(paramName = "person_id", paramNumber = id)
                        )
                )
        )
    }

    /**
     * Tracks the "show" event under the same screen-name choice as the tap events.
     */
    fun logShow() {
        val screenName = if (profileId == 0L && profileUri == null) {
            "profile.insights"
        } else {
            "userprofile.insights"
        }

        analyticManager.trackEvent(
                Event(
                        screenName,
                        "show"
                )
        )
    }
}
