package me.velnodor.android.app.presentation.presenter

/**
 * Base for the share targets; link and id may be null. ReviewEditPresenter stores the review text
 * in link and the rate in id.
 */
sealed class Share(
    val link: String?,
    val id: Int?
)
