/*
 * Holds a numeric count together with a text and a type string.
 */
package me.velnodor.android.app.data.entities.local

data class Counter(
    val count: Float = 0f,
    val text: String = "",
    val type: String = "",
)
