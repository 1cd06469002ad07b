/*
 * Screen contract with a single parameterless unfollowUser command for a presenter to call.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView

interface FollowUserView : MvpView {
    fun unfollowUser()
}
