/*
 * Pairs a country code with a display name; name is a var, so it can be replaced after creation.
 */
package me.velnodor.android.app.data.entities.responses

import androidx.annotation.Keep

@Keep
data class Country(
    val code: String,
    var name: String
)
