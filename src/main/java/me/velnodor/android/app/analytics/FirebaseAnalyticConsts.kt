/*
 * Empty object with no constants defined in it.
 */
package me.velnodor.android.app.analytics

object FirebaseAnalyticConsts
