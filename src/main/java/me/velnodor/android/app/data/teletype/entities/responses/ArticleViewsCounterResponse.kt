/*
 * Gson-mapped view count for one article, identified by its id.
 */
package me.velnodor.android.app.data.teletype.entities.responses

import com.google.gson.annotations.SerializedName

data class ArticleViewsCounterResponse(
	@SerializedName("id")
	val id: Long,
	@SerializedName("views")
	val views: Long
)
