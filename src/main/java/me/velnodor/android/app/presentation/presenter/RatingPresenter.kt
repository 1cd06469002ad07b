/*
 * Loads the leaderboard once, when the first view attaches, and splits it between the view's
 * top-places block and its list. The request runs on the IO scheduler and reports on the main
 * thread, with the loading indicator toggled around it. Its disposable is released in onDestroy.
 * openProfile logs the tap, then navigates with the user's id.
 */
package me.velnodor.android.app.presentation.presenter

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.Screens
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.entities.responses.LeaderboardResponse
import me.velnodor.android.app.data.entities.responses.UserRating
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.view.RatingView
import me.velnodor.android.app.utils.clearDisposables
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class RatingPresenter(
    private val userInfoInteractor: IUserInfoInteractor,
    private val router: AppRouter,
    private val analyticManager: IAnalyticManager
) : MvpPresenter<RatingView>() {

    /**
     * Holds the leaderboard subscription so it can be released in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        disposables.clearDisposables()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analyticManager.trackScreen("topusers")
        trackScreenShown()

        // Errors are only logged, and the loading indicator still turns off because
        // doAfterTerminate also runs after an error.
        userInfoInteractor
            .currentLeaderboard
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showLoading(true) }
            .doAfterTerminate { viewState.showLoading(false) }
            .subscribe({ showLeaderboard(it) }, { Timber.e(it) })
            .also { disposables.add(it) }
    }

    // The first three entries go to the top places, the rest (at most up to the 50th) to the list.
    private fun showLeaderboard(leaderboardResponse: LeaderboardResponse?) {
        var topThree: List<UserRating>? = null
        var others: List<UserRating>? = null

        // A null response or a null list sets neither part and does not call showEmpty.
        if (leaderboardResponse != null && leaderboardResponse.ratingList != null) {
            val allData = leaderboardResponse.ratingList!!
            // At 50 or more entries the list shows only entries 3 to 49, so 120 entries give 3 top
            // places and 47 list rows.
            if (allData.size >= 50) {
                topThree = allData.subList(0, 3)
                others = allData.subList(3, 50)
            } else if (allData.isNotEmpty()) {
                // With 1 to 3 entries everything goes to the top places and showData is not
                // called, while 7 entries give 3 top places and 4 rows.
                if (allData.size <= 3) {
                    topThree = allData.subList(0, allData.size)
                } else {
                    topThree = allData.subList(0, 3)
                    others = allData.subList(3, allData.size)
                }
            } else {
                viewState.showEmpty(true)
            }
        }

        topThree?.let { viewState.setTopPlaces(it) }
        others?.let { viewState.showData(it) }


        var selfRating = leaderboardResponse?.selfUser

        val firstRating = leaderboardResponse?.ratingList?.firstOrNull()

        // The first entry's points are passed along with the user's own rating, and setSelfRating
        // is skipped unless both are present.
        if (selfRating != null && firstRating != null) {
            viewState.setSelfRating(selfRating, firstRating.rating.points)
        }
    }


    private fun trackScreenShown() {
        analyticManager.trackEvent(Event("topusers", "show"))
    }

    private fun trackUserTap(userId: Long, position: Int) {
        val params = arrayListOf(
            EventParam("position_num", paramNumber = position),
            EventParam("user_id", paramNumber = userId)
        )
        analyticManager.trackEvent(Event("topusers", "tap_user", params = params))
    }

    fun goBack() {
        router.exit()
    }

    /**
     * The tap is logged before navigating, and the id travels under the profile_id key of the
     * Bundle.
     */
    fun openProfile(userId: Long, position: Int) {
        trackUserTap(userId, position)
        val data = Bundle().also {
            it.putLong("profile_id", userId)
        }
        router.navigateTo(Screens.Profile(data))
    }
}
