package me.velnodor.android.app.di.data

import javax.inject.Qualifier

/**
 * Marks the catalog API's own network stack: its Gson, cache, HTTP client and Retrofit.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BaseData
