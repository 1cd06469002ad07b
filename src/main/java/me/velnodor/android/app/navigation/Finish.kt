/*
 * A navigation command with no payload, handled by whichever navigator receives it.
 */
package me.velnodor.android.app.navigation

import com.github.terrakok.cicerone.Command

class Finish : Command
