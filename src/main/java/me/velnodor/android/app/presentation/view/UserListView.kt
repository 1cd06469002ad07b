/*
 * Declares the calls for a list of UserWant or UserReview items: four titles, progress, clearing,
 * adding batches and an empty-list marker. The AddToEndSingleStrategy default named here keeps
 * only each call's latest invocation for replay.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.UserReview
import me.velnodor.android.app.data.entities.responses.UserWant
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface UserListView : MvpView {
    fun setWantTitle()
    fun setWatchedTitle()
    fun setWatchingTitle()
    fun setReviewsTitle()
    fun showProgress()
    fun hideProgress()
    fun clearData()
    fun addUserWantData(wants: List<UserWant>)
    fun addReviewData(reviews: List<UserReview>)
    fun addNewUserWantData(newWants: MutableList<UserWant>)
    fun addNewReviewData(newReviews: MutableList<UserReview>)
    fun showEmptyList(show: Boolean)
}
