/*
 * A ChangeUserStatus built from a user id alone, with no members of its own.
 */
package me.velnodor.android.app.domain.interactors

class Follow(userId: Long) : ChangeUserStatus(userId)
