package me.velnodor.android.app.presentation.presenter

/**
 * Share target carrying only the link and id from Share.
 */
class ShareInstagram(link: String?, id: Int?) : Share(link, id)
