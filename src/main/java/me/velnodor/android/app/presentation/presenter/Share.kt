package me.velnodor.android.app.presentation.presenter

/**
 * Base for the share targets; link and id may be null.
 */
sealed class Share(
    val link: String?,
    val id: Int?
)
