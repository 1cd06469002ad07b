package me.velnodor.android.app.di.data

import javax.inject.Qualifier

/**
 * Marks the articles API's separate stack: its Gson, HTTP client, Retrofit and service.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TeletypeData
