/*
 * A Change variant that passes product and status through and adds no fields.
 */
package me.velnodor.android.app.domain.interactors

import me.velnodor.android.app.data.entities.responses.ProductUserResponse

class Add(
    product: ProductUserResponse,
    status: String
):Change(product, status)
