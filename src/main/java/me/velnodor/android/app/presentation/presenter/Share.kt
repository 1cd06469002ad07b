package me.velnodor.android.app.presentation.presenter

/**
 * Base for the share targets; review and rate may be null.
 */
sealed class Share(
    val review: String?,
    val rate: Int?
)
