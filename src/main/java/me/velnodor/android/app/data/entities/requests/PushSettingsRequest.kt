/*
 * Nests a Device and its SettingsNotifications; only settings can be read from outside the class.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class PushSettingsRequest(
    @SerializedName("device")
    private val device: Device,
    @SerializedName("settings")
    val settings: SettingsNotifications
)
