/*
 * Empty class with no members or behavior.
 */
package me.velnodor.android.app.analytics

class Screen
