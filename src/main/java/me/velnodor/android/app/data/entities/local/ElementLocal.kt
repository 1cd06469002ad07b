/*
 * Holds one list element. The id, type and extra fields carry Gson field names, while size,
 * product and trailer default to null. Product and trailer can be set after the element is
 * created.
 */
package me.velnodor.android.app.data.entities.local

import com.google.gson.annotations.SerializedName
import me.velnodor.android.app.data.entities.responses.Extra
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.TrailerResponse

data class ElementLocal(
    @SerializedName("id") val id: Long,
    @SerializedName("type") val type: String,
    @SerializedName("extra") val extra: Extra?,
    val size: Int? = null,
    var product: ProductInfoResponse? = null,
    var trailer: TrailerResponse? = null
)
