/*
 * Marker screen contract that declares no commands beyond MvpView.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView

interface MainView : MvpView
