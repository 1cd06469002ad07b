/*
 * Supplies Dagger bindings for the presenters of the language, settings, notification and store
 * settings screens, each built from interactors, the router and analytics taken from elsewhere in
 * the graph. None of the providers carries a scope annotation, so Dagger runs a method each time
 * the matching presenter is injected. The methods share no state and do not depend on one another,
 * so their order does not matter.
 */
package me.velnodor.android.app.di.settings

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.IContactsInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.presenter.LanguageListPresenter
import me.velnodor.android.app.presentation.presenter.LanguagePresenter
import me.velnodor.android.app.presentation.presenter.LanguageSettingsPresenter
import me.velnodor.android.app.presentation.presenter.NotificationPresenter
import me.velnodor.android.app.presentation.presenter.SettingsPresenter
import me.velnodor.android.app.presentation.presenter.StoreSettingsPresenter
import me.velnodor.android.app.utils.FileUtils

@Module
class SettingsModule {

    /**
     * This provider needs only the settings interactor, unlike its sibling providers.
     */
    @Provides
    fun provideLanguageListPresenter(settingsInteractor: ISettingsInteractor): LanguageListPresenter {
        return LanguageListPresenter(settingsInteractor)
    }

    @Provides
    fun provideLanguageSettingsPresenter(
        settingsInteractor: ISettingsInteractor,
        accountInteractor: IAccountInteractor,
        router: AppRouter
    ): LanguageSettingsPresenter {
        return LanguageSettingsPresenter(settingsInteractor, accountInteractor, router)
    }

    @Provides
    fun provideLanguagePresenter(
        settingsInteractor: ISettingsInteractor,
        accountInteractor: IAccountInteractor,
        analyticManager: IAnalyticManager,
        router: AppRouter
    ): LanguagePresenter {
        // LanguagePresenter's constructor takes router before analyticManager, the reverse of this
        // method's parameter order, so keep the arguments matched by type when editing.
        return LanguagePresenter(settingsInteractor, accountInteractor, router, analyticManager)
    }

    @Provides
    fun provideSettingsPresenter(
        authInteractor: IAuthInteractor,
        accountInteractor: IAccountInteractor,
        settingsInteractor: ISettingsInteractor,
        contactsInteractor: IContactsInteractor,
        resourceManager: IResourceManager,
        router: AppRouter,
        analyticManager: IAnalyticManager,
        fileUtils: FileUtils
    ): SettingsPresenter {
        // The call puts fileUtils before router and analyticManager rather than last as in the
        // parameter list; only the call order has to match SettingsPresenter's constructor.
        return SettingsPresenter(
            authInteractor,
            accountInteractor,
            settingsInteractor,
            contactsInteractor,
            resourceManager,
            fileUtils,
            router,
            analyticManager
        )
    }

    @Provides
    fun provideNotificationPresenter(
        settingsInteractor: ISettingsInteractor,
        router: AppRouter,
        analyticManager: IAnalyticManager
    ): NotificationPresenter {
        return NotificationPresenter(settingsInteractor, router, analyticManager)
    }

    @Provides
    fun provideStoreSettingsPresenter(
        settingsInteractor: ISettingsInteractor,
        accountInteractor: IAccountInteractor,
        router: AppRouter
    ): StoreSettingsPresenter {
        // Takes the same dependencies as the language settings provider and passes them in the
        // same order.
        return StoreSettingsPresenter(settingsInteractor, accountInteractor, router)
    }
}
