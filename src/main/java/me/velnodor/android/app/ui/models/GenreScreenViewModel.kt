/*
 * Defines the item kinds of a genre screen as GenreView implementations, told apart by the type
 * code each uses by default: 0 for the default view, 1 for a header, 2 for a product.
 */
package me.velnodor.android.app.ui.models

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse

class GenreScreenViewModel {

    interface GenreView {
        val type: Int
    }

    class DefaultGenreView(
        override val type: Int = 0
    ) : GenreView

    data class HeaderGenreView(
        override val type: Int = 1,
        val emoji: String? = "",
        val name: String? = ""
    ) : GenreView

    data class ProductGenreView(
        override val type: Int = 2,
        val product: ProductInfoResponse
    ) : GenreView


    companion object {

    }
}
