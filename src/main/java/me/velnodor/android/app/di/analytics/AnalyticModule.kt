/*
 * Builds the analytics stack from three pieces: the Firebase instance, the custom tracker
 * configured from stored preferences, and a manager that combines both with the device's Android
 * ID. All three providers are unscoped, so each request for the manager also builds a fresh
 * tracker.
 */
package me.velnodor.android.app.di.analytics

import android.content.Context
import android.provider.Settings

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.Module
import dagger.Provides

import me.velnodor.analytic.IMustAnalytics
import me.velnodor.analytic.MustAnalytics
import me.velnodor.android.app.analytics.AnalyticManagerImpl
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.SharedPrefs

@Module
class AnalyticModule {

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    /**
     * Batch size and send period are read from SharedPrefs each time this runs, falling back to
     * 100 and 60000 when the keys are absent.
     */
    @Provides
    fun provideMustAnalytics(context: Context, sharedPrefs: SharedPrefs): IMustAnalytics {
        return MustAnalytics.Builder()
            .setContext(context)
            .setHostName("https://service.example/tracking/api/")
            .setBatchSize(sharedPrefs.preferences.getInt("batch_must_analytics", 100))
            .setSendPeriod(
                sharedPrefs.preferences.getLong(
                    "send_period_must_analytics",
                    60000L
                )
            )
            .build()
    }

    @Provides
    fun provideAnalyticManager(
        context: Context,
        firebaseAnalytics: FirebaseAnalytics,
        mustAnalytics: IMustAnalytics,
        sharedPrefs: SharedPrefs
    ): IAnalyticManager {
        // The !! makes provision throw NullPointerException if the platform returns no Android ID.
        val android_id = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )!!
        return AnalyticManagerImpl(
            android_id,
            firebaseAnalytics,
            mustAnalytics,
            sharedPrefs,
            context
        )
    }

}
