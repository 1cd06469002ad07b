/*
 * Lazily creates a single ComponentManagerImpl on first call, then returns it.
 */
package me.velnodor.android.app.di

private val componentManager = lazy {
    ComponentManagerImpl()
}

fun componentManager() = componentManager.value
