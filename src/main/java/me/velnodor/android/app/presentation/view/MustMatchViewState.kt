/*
 * Empty view state for MustMatchView, which has no commands to queue or replay.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState

class `MustMatchView$$State` : MvpViewState<MustMatchView>(), MustMatchView
