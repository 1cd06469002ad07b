/*
 * Declares the commands for the feed container: choosing the activities or friends tab, and
 * showing the social and product counts.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedView : MvpView {
    fun selectActivitiesTab()
    fun selectFriendsTab()
    fun setSocialCount(count: Int)
    fun setProductCount(count: Int)
}
