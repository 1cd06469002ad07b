/*
 * Presenter with no logic of its own; it only gives MustMatchView a Moxy view state.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.MustMatchView

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class MustMatchPresenter : MvpPresenter<MustMatchView>()
