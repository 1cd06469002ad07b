package me.velnodor.android.app.domain.interactors

import me.velnodor.android.app.data.entities.responses.Country

/**
 * One list of countries or languages to choose from; type is "language", "store" or "cinema".
 */
class LanguageList(
    val list: List<Country>,
    val type: String
) {

}
