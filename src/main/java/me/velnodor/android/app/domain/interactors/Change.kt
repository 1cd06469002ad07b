/*
 * A sealed base for Add and AnyChange that stores a product and a status string.
 */
package me.velnodor.android.app.domain.interactors

import me.velnodor.android.app.data.entities.responses.ProductUserResponse

sealed class Change(
        val product: ProductUserResponse,
        val status: String
)
