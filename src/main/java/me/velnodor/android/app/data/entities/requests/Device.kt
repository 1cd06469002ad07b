/*
 * Identifies a device for PushSettingsRequest; packageId serializes under the key bundle_id.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("id")
    private val id: String,
    @SerializedName("bundle_id")
    private val packageId: String,
    @SerializedName("notification_service")
    private val notificationService: String
)
