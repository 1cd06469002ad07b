/*
 * Declares the commands for the friends product feed: progress and empty-list toggles, a
 * find-friends prompt tied to one event, error messages, full replacement, and appending older
 * events.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.ProductEvent
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedFriendsView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showFindFriends(event: ProductEvent)
    fun hideFindFriends()
    fun hideEmptyList()
    fun showEmptyList()
    fun showError(message: String)
    fun setData(data: ArrayList<ProductEvent>)
    fun addOldData(oldData: List<ProductEvent>)
}
