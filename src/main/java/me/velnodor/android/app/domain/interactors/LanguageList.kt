package me.velnodor.android.app.domain.interactors

/**
 * The list is untyped, and type is an unchecked string.
 */
class LanguageList(
    val list: List<Any>,
    val type: String
) {

}
