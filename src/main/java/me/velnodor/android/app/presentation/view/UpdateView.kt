/*
 * Declares a view with no calls of its own beyond MvpView.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView

interface UpdateView : MvpView
