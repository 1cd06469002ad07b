/*
 * Presenter with no logic of its own; it only gives OnboardingFirstView a Moxy view state.
 */
package me.velnodor.android.app.presentation.presenter

import me.velnodor.android.app.presentation.view.OnboardingFirstView

import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class OnboardingFirstPresenter : MvpPresenter<OnboardingFirstView>()
