/*
 * Holds a sorting option's uri, an optional title and a mutable selection flag.
 */
package me.velnodor.android.app.data.entities.local

data class Sorting(
    val uri: String,
    val title: String?,
    var isChoosed: Boolean = false
)
