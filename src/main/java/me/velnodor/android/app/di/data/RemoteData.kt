package me.velnodor.android.app.di.data

import javax.inject.Qualifier

/**
 * Marks the catalog API service that repositories take.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RemoteData
