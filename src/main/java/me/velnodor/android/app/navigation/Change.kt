package me.velnodor.android.app.navigation

import com.github.terrakok.cicerone.Command

/**
 * Both fields are public, so the navigator that handles the command can read the payload.
 */
class Change(
    val screenKey: String,
    val data: Any?
) : Command
