package me.velnodor.android.app.presentation.presenter

/**
 * Share target carrying only the link and id from Share.
 */
class ShareStories(link: String?, id: Int?) : Share(link, id)
