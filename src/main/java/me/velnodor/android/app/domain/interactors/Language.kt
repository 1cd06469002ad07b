package me.velnodor.android.app.domain.interactors

/**
 * The account's country and language choice: the store country, the country whose release dates
 * are shown, and the preferred language. Each code may be missing.
 */
data class Language(
    val storeCountry: String?,
    val releaseCountry: String?,
    val language: String?
)
