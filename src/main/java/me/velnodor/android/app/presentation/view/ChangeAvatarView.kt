/*
 * View contract with no methods beyond those of MvpView.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView

interface ChangeAvatarView : MvpView
