package me.velnodor.android.app.data.entities.local

/**
 * A span inside a text: where it starts and how many characters it covers.
 */
data class TextEntity(
    val start: Int,
    val length: Int
)
