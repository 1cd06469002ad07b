/*
 * Declares an empty sealed base class; its subclasses must share this package and module.
 */
package me.velnodor.android.app.data

sealed class StatusClient
