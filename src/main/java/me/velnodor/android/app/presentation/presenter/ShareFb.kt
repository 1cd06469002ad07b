package me.velnodor.android.app.presentation.presenter

/**
 * Share target carrying only the review and rate from Share.
 */
class ShareFb(review: String?, rate: Int?) : Share(review, rate)
