/*
 * Viewed record that identifies a content item by its Long id under the key content.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class ViewedContent(@SerializedName("content") val content: Long) : Viewed
