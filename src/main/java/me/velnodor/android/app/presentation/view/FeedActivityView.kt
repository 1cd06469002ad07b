/*
 * Declares the commands for the social event feed screen: progress and empty-list toggles, full
 * replacement, adding newer or older events, and following or unfollowing by user id.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.SocialEvent
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedActivityView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showEmptyList()
    fun hideEmptyList()
    fun setData(data: List<SocialEvent>)
    fun addNewData(newData: List<SocialEvent>)
    fun addOldData(oldData: List<SocialEvent>)
    fun followUser(userId: Int)
    fun unfollowUser(userId: Int)
}
