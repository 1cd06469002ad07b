/*
 * The command AppRouter.showMessage sends; its nullable fields match showToast's parameters.
 */
package me.velnodor.android.app.navigation

import com.github.terrakok.cicerone.Command

class ShowMessage(
    val text: String,
    val duration: Int?,
    val iconRes: Int?,
    val yOffset: Int?
) : Command
