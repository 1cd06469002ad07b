/*
 * Declares the profile screen's display calls that a presenter makes. By default, the latest call
 * of each method is kept and replayed to a newly attached view. reselectTab, showFilterView and
 * hideFilterView instead use OneExecutionStateStrategy, so each of their calls is delivered once
 * and not replayed after delivery.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.local.Filter
import me.velnodor.android.app.data.entities.local.Sorting
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileView : MvpView {
    fun setName(name: String)
    fun setPlace(place: Long)
    fun setWantCount(wantCount: String)
    fun setWatchedCount(watchedCount: String)
    fun setShowsCount(showsCount: String)
    fun setAvatar(avatarId: String)
    fun setVerified()
    fun showLoading(isLoading: Boolean)
    fun setKindOfProfile(isSelf: Boolean, isPrivate: Boolean)
    fun chooseTab(title: String)
    fun chooseTabByIndex(index: Int)
    /**
     * Delivered once: if no view is attached, the call waits in the queue, then it is dropped
     * after it reaches a view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun reselectTab(index: Int)
    fun showFollowButton(show: Boolean)
    fun setUserFollowed(isFollowed: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFilterView(filterTitle: String, sortings: List<Sorting>, filters: List<Filter>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideFilterView()
    fun showFilterCounter(isFiltered: Boolean, count: String)
    fun showPopupProgress(show: Boolean)
}
