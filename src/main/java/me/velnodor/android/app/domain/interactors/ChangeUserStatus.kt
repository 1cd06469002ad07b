/*
 * A sealed base for user events; each event holds the affected user's id.
 */
package me.velnodor.android.app.domain.interactors

sealed class ChangeUserStatus(
        val userId: Long
)
