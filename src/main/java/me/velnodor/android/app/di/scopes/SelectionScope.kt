/*
 * Declares a Dagger scope annotation that is kept for runtime reflection.
 */
package me.velnodor.android.app.di.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SelectionScope
