/*
 * Holds the color strings for a selection, parsed by Gson from JSON, with each field bound to its
 * snake_case key through @SerializedName.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String with no default, so a key absent from the JSON leaves that
 * field null and callers must check before use.
 */
data class SelectionStyles (
    @SerializedName("background_color")
    val backgroundColor: String?,
    @SerializedName("name_color")
    val nameColor: String?,
    @SerializedName("substring_color")
    val substringColor: String?,
    @SerializedName("description_color")
    val descriptionColor: String?,
    @SerializedName("link_color")
    val linkColor: String?,
    @SerializedName("buttons_color")
    val buttonsColor: String?,
    @SerializedName("list_name_color")
    val listNameColor: String?,
    @SerializedName("list_substring_color")
    val listSubsctringColor: String?,
    @SerializedName("list_background_color")
    val listBackgroundColor: String?
)
