/*
 * Dagger scope marker whose annotation survives to runtime through its retention.
 */
package me.velnodor.android.app.di.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class GenreScope
