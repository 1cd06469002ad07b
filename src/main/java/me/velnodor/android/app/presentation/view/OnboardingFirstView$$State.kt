/*
 * Empty view state, since OnboardingFirstView declares no commands to queue.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState

class `OnboardingFirstView$$State` :
    MvpViewState<OnboardingFirstView>(), OnboardingFirstView
