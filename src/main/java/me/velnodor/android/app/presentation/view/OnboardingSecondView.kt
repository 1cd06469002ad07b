/*
 * A view type that adds no methods of its own to MvpView.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView

interface OnboardingSecondView : MvpView
