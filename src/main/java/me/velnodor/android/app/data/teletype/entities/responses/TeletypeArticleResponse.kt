/*
 * Gson-mapped article with id, uri, title and text, where the created_at date is kept as a raw
 * string.
 */
package me.velnodor.android.app.data.teletype.entities.responses

import com.google.gson.annotations.SerializedName

data class TeletypeArticleResponse(
	@SerializedName("id")
	val id: Long,
	@SerializedName("uri")
	val uri: String,
	@SerializedName("created_at")
	val dateCreated: String,
	@SerializedName("title")
	val title: String,
	@SerializedName("text")
	val text: String
)
