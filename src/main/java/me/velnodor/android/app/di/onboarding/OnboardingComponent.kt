package me.velnodor.android.app.di.onboarding

import dagger.Subcomponent
import me.velnodor.android.app.di.scopes.OnboardingScope
import me.velnodor.android.app.ui.activity.OnboardingActivity

/**
 * The Builder takes no inputs, so every binding here comes from OnboardingModule or the parent
 * graph.
 */
@OnboardingScope
@Subcomponent(modules = [OnboardingModule::class])
interface OnboardingComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): OnboardingComponent
    }

    fun inject(activity: OnboardingActivity)
}
