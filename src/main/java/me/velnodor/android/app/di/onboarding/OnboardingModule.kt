package me.velnodor.android.app.di.onboarding

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.presenter.OnboardingPresenter

@Module
class OnboardingModule {
    /**
     * No scope annotation, but DaggerAppComponent caches the OnboardingPresenter, built from the
     * parent's analytics and router, per OnboardingComponent.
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
