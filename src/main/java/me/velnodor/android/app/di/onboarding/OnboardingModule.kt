package me.velnodor.android.app.di.onboarding

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.presenter.OnboardingPresenter

@Module
class OnboardingModule {
    /**
     * Unscoped, so each injection of OnboardingPresenter gets a new instance built from the
     * parent's analytics and router.
     */
    @Provides
    fun provideOnboardingPresenter(
            analyticManager: IAnalyticManager,
            router: AppRouter
    ): OnboardingPresenter =
            OnboardingPresenter(
                    analyticManager,
                    router
            )
}
