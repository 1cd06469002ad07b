/*
 * Carries a required status plus an optional rate, tracking flag and nested ReviewRequest; the
 * isTracked property is written under the key tracking_items.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ChangeProductRequest(
    @SerializedName("status") private var status: String,
    @SerializedName("rate") private var rate: Int?,
    @SerializedName("tracking_items") private var isTracked: Boolean?,
    @SerializedName("review") private var review: ReviewRequest?
)
