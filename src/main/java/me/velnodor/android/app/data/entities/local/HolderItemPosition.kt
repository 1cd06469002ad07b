package me.velnodor.android.app.data.entities.local

/**
 * Scroll state of a horizontal list: the first visible index and its pixel offset.
 */
data class HolderItemPosition(
    val index: Int,
    val offset: Int
)
