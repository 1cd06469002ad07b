/*
 * Defines Unfollow, a ChangeUserStatus that passes its user id straight to the parent constructor.
 */
package me.velnodor.android.app.domain.interactors

class Unfollow(
    id: Long
) : ChangeUserStatus(id)
