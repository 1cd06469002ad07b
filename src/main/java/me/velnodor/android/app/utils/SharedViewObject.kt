package me.velnodor.android.app.utils

import java.io.Serializable

/**
 * Where a tapped view sat on screen, handed to the product screen under "transition_view" so its
 * card can grow out of that view. toSharedViewObject fills it as (screen y, screen x, width,
 * height, orientation), which the product screen reads as viewId, left, top and width.
 */
data class SharedViewObject(
    var viewId: Int = 0,
    var left: Int = 0,
    var top: Int = 0,
    var width: Int = 0,
    var orientation: Int = 0,
    var label: String? = null,
    var productId: Long? = null
) : Serializable
