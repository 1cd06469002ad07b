/*
 * Pairs a Country with a mutable choosed flag that can be flipped in place.
 */
package me.velnodor.android.app.ui.models

import me.velnodor.android.app.data.entities.responses.Country

class StoreItemViewModel {
    data class StoreView(val country: Country, var choosed: Boolean)
}
