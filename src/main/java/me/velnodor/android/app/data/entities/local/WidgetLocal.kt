/*
 * Describes a widget by id, name, numeric type code and element type, with optional elements and
 * display data. The likes, liked, watched and elements fields are mutable.
 */
package me.velnodor.android.app.data.entities.local

import me.velnodor.android.app.data.entities.responses.SelectionStyles

data class WidgetLocal(
    val id: Long,
    val uri: String = "",
    val name : String,
    val type :Int,
    val elementType :String,
    var elements : List<ElementLocal>? =null,
    val elementsSize: Int = 0,
    val emoji: String? = null,
    val listImage: String? = null,
    var likesCount: Int = 0,
    var liked: Boolean = false,
    var watchedCount: Int = 0,
    val style: SelectionStyles? = null
)
