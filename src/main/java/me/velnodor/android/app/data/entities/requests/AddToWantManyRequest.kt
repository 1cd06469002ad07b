/*
 * Sends two lists of product ids and a force flag as JSON; the types allow either list to be
 * empty.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

data class AddToWantManyRequest(
    @SerializedName("products")
    private val products: List<Long>,
    @SerializedName("products_of_person")
    private val productsOfPerson: List<Long>,
    @SerializedName("force")
    private val force: Boolean
)
