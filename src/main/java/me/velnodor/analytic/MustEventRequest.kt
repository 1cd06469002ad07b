/*
 * Describes one analytics event for sending as JSON: Gson writes each property under the
 * snake_case key given in its SerializedName, every property is nullable, and params carries
 * free-form JSON.
 */
package me.velnodor.analytic

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class MustEventRequest(
        @SerializedName("install_id")
        val installId: String?,

        @SerializedName("launch_id")
        val launchId: String?,

        @SerializedName("temp_session_id")
        val sessionId: String?,

        @SerializedName("category")
        val category: String?,

        @SerializedName("action")
        val action: String?,

        @SerializedName("keychain_id")
        val keychainId: String?,

        @SerializedName("params")
        val eventParams: JsonObject?
)
