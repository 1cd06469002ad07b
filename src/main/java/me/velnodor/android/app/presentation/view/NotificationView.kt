/*
 * Declares ten Boolean switch setters for a view, and the interface-level AddToEndSingleStrategy
 * annotation makes its state class keep only the latest command per method for replay when a view
 * attaches.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NotificationView : MvpView {
    fun enableFriendJoinedApp(enabled: Boolean)
    fun enableNewEpisodeSwitcher(enabled: Boolean)
    fun enableFriendWantPushes(enabled: Boolean)
    fun enableFollowing(enabled: Boolean)
    fun enableReleaseSwitcher(enabled: Boolean)
    fun enableLikes(enabled: Boolean)
    fun enableComments(enabled: Boolean)
    fun enableMentions(enabled: Boolean)
    fun enableSmartPushesSwitcher(enabled: Boolean)
    fun enableFriendWatchedPushes(enabled: Boolean)
}
