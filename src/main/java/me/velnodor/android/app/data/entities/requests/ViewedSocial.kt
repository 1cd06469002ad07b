/*
 * Viewed record that identifies a social item by its Long id under the key social.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ViewedSocial(@SerializedName("social") val social: Long) : Viewed
