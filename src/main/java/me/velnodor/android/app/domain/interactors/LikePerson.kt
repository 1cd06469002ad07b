/*
 * Pairs a person id with a liked flag that stays private and is read only through isLiked.
 */
package me.velnodor.android.app.domain.interactors

class LikePerson(val personId: Long, private val liked: Boolean) {
    fun isLiked(): Boolean = liked
}
