package me.velnodor.android.app.navigation

import com.github.terrakok.cicerone.Command

/**
 * data is private, so only screenKey can be read from outside.
 */
class Change(
    val screenKey: String,
    private val data: Any?
) : Command
