/*
 * Declares calls that set the active tab, feed subtab and missed flag, or reselect a tab.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView

interface TabView : MvpView {
    fun setFeedMissedInfo(missed: Boolean)
    fun setFeedSubtab(subtab: String)
    fun setActiveTab(tab: String)
    fun reselectTab(tab: String)
}
