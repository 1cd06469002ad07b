/*
 * Bundles an id with an optional rate, tracking flag and review request.
 */
package me.velnodor.android.app.data.entities.local

import me.velnodor.android.app.data.entities.requests.ReviewRequest

data class ReviewFull(
    val id: Long,
    val rate: Int?,
    val tracking: Boolean?,
    val review: ReviewRequest?
)
