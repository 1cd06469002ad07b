/*
 * Declares a singleton object that has no members.
 */
package me.velnodor.android.app

object Toasts
