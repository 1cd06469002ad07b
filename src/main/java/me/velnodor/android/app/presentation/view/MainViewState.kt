/*
 * Empty view state for MainView, which has no commands to queue or replay.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState

class `MainView$$State` : MvpViewState<MainView>(), MainView
