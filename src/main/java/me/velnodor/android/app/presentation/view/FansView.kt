/*
 * Declares the commands a presenter sends to the fans list screen: loading and empty flags, list
 * replacement, appending, clearing, and follow state by user id.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.User
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface FansView : MvpView {
    fun showLoading(loading: Boolean)
    fun setData(data: List<User>)
    fun addData(data: List<User>)
    fun clearData()
    fun showEmpty(empty: Boolean)
    fun unfollowUser(userId: Int)
    fun followUser(userId: Int)
    fun setFollow(userId: Int, following: Boolean)
}
