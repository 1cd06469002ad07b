/*
 * Declares the calls a presenter makes on a user-list screen; Moxy records each one in a view
 * state so that a view which reattaches is brought back to what it last showed.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.User
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface UsersView : MvpView {

    fun showLoading(loading: Boolean)

    fun setData(users: List<User>)

    fun addData(users: List<User>)

    fun clearData()

    fun showEmpty(empty: Boolean)

    fun unfollowUser(userId: Int)

    fun followUser(userId: Int)

    fun setFollow(userId: Int, following: Boolean)

}
