package me.velnodor.android.app.domain.interactors

import me.velnodor.android.app.data.entities.responses.ProductUserResponse

/**
 * A Change that takes the product out of the list named by status.
 */
class Remove(
    product: ProductUserResponse,
    status: String
):Change(product, status)
