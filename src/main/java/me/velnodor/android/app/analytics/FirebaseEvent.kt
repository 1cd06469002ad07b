/*
 * Firebase event name with optional string pairs, copied into a Bundle when logged.
 */
package me.velnodor.android.app.analytics

class FirebaseEvent(val eventName: String, val params: List<Pair<String, String>>? = null)
