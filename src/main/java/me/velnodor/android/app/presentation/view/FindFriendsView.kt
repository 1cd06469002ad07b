/*
 * Screen contract through which a presenter reports how many friends were added and enables the
 * contacts or Facebook options.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView

interface FindFriendsView : MvpView {
    fun showAddedFriendsMessage(count: Int)
    fun enableContacts(enable: Boolean)
    fun enableFacebookToggle(enable: Boolean)
}
