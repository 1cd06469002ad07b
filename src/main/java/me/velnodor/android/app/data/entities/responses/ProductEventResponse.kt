/*
 * Models a Gson-decoded event response: a list of product events plus from, till and actual_at
 * timestamps, with equals, hashCode and toString built over exactly those four fields so that
 * instances compare by value.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

class ProductEventResponse {

    /**
     * Must be set before equals, hashCode or toString run, since each reads it and reading an
     * unset lateinit property throws.
     */
    @SerializedName("events")
    lateinit var productEventList: ArrayList<ProductEvent>
    @SerializedName("from")
    var from: Long = 0
    @SerializedName("till")
    var till: Long = 0
    @SerializedName("actual_at")
    var actualTime: Long = 0


    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ProductEventResponse) return false

        val that = o

        if (from != that.from) return false
        if (till != that.till) return false
        if (actualTime != that.actualTime) return false
        return productEventList == that.productEventList
    }

    override fun hashCode(): Int {
        var result = from.hashCode()
        result = 31 * result + till.hashCode()
        result = 31 * result + actualTime.hashCode()
        result = 31 * result + productEventList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductEventResponse(from=$from, till=$till, actualTime=$actualTime, productEventList=$productEventList)"
    }


}
