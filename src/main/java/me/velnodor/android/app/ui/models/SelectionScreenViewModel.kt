/*
 * Row models for a selection list, each implementing SelectionView and carrying an integer type.
 * The defaults are 1 for a header holding a Selection, 2 for a product row and 3 for a
 * placeholder.
 */
package me.velnodor.android.app.ui.models

import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.Selection

class SelectionScreenViewModel {

    interface SelectionView {
        val type: Int
    }

    data class HeaderSelectionView(
        override val type: Int = 1,
        val selection: Selection
    ) : SelectionView {
        companion object
    }

    /**
     * Has no default type, so the caller must choose a type value.
     */
    data class DefaultSelectionView(override val type: Int) : SelectionView

    data class ProductSelectionView(
        override val type: Int = 2,
        val product: ProductInfoResponse
    ) : SelectionView {
        companion object
    }

    data class PlaceholderSelectionView(
        override val type: Int = 3
    ) : SelectionView

    companion object
}
