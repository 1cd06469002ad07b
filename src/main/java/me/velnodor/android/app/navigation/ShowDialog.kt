/*
 * The command AppRouter.showDialog sends, carrying a dialog key and an optional payload.
 */
package me.velnodor.android.app.navigation

import com.github.terrakok.cicerone.Command

class ShowDialog(
    val screenKey: String,
    val data: Any?
) : Command
