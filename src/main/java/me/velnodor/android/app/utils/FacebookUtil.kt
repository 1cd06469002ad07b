/*
 * Holds a private OG object nesting two empty objects, ObjectKey and ActionKey.
 */
package me.velnodor.android.app.utils

class FacebookUtil {

    @Suppress("unused")
    private object OG {

        object ObjectKey

        object ActionKey
    }
}
