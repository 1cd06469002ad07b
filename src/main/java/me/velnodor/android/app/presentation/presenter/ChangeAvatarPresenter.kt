/*
 * Declares a Moxy presenter for ChangeAvatarView that adds no behaviour of its own.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.ChangeAvatarView
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class ChangeAvatarPresenter : MvpPresenter<ChangeAvatarView>() {
}
