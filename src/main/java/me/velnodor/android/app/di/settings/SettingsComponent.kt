/*
 * Dagger subcomponent that injects the settings, language, notification, avatar, phone and store
 * screens, plus the App class, from SettingsModule's bindings.
 */
package me.velnodor.android.app.di.settings

import dagger.Subcomponent
import me.velnodor.android.app.App
import me.velnodor.android.app.ui.activity.LanguageActivity
import me.velnodor.android.app.ui.activity.NotificationActivity
import me.velnodor.android.app.ui.fragment.ChangeAvatarFragment
import me.velnodor.android.app.ui.fragment.ChangePhoneFragment
import me.velnodor.android.app.ui.fragment.LanguageListFragment
import me.velnodor.android.app.ui.fragment.LanguageSettingsFragment
import me.velnodor.android.app.ui.fragment.SettingsFragment
import me.velnodor.android.app.ui.fragment.StoreSettingsFragment

/**
 * It carries no scope annotation, so no binding here is held for the component's lifetime and each
 * presenter is made fresh per request.
 */
@Subcomponent(modules = [SettingsModule::class])
interface SettingsComponent {
    fun injectLanguageSettingsFragment(fragment: LanguageSettingsFragment)

    fun injectLanguageActivity(activity: LanguageActivity)

    fun injectLanguageListFragment(fragment: LanguageListFragment)

    fun injectChangeAvatarFragment(fragment: ChangeAvatarFragment)

    fun injectNotificationActivity(activity: NotificationActivity)

    /**
     * Unlike the other members, which take fragments or activities, this one injects the App
     * object, so the settings bindings also reach application-level code.
     */
    fun injectApp(app: App)

    fun injectStoreSettingsFragment(fragment: StoreSettingsFragment)

    fun injectSettingsFragment(fragment: SettingsFragment)

    fun injectChangePhoneFragment(fragment: ChangePhoneFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): SettingsComponent
    }
}
