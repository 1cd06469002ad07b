/*
 * Extends the Cicerone Router with app navigation. Screen keys, dialogs and messages go out
 * through executeCommands as custom Command objects. openDeepLink parses a "type/value" string and
 * pushes the matching Screens entry onto the current stack. handleUri parses an external URI path
 * and calls newRootScreen on every branch, so the stack is reset first. Both build a Bundle of
 * keyed arguments for the Screens factory.
 */
package me.velnodor.android.app.navigation

import android.net.Uri
import android.os.Bundle
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import me.velnodor.android.app.Screens

class AppRouter : Router() {
    fun openScreen(screenKey: String) {
        openScreenWithData(screenKey, null)
    }

    fun openScreenWithData(screenKey: String, data: Any?) {
        // Change carries the key and the payload; which screen the key opens depends on the
        // navigator that receives the command.
        executeCommands(Change(screenKey, data))
    }

    fun goBack() {
        executeCommands(Back())
    }

    fun openDeepLink(link: String) {
        // The string splits at its first slash: "product/42" gives type product and value 42. With
        // no slash, both substringBefore and substringAfter return the whole string, so "settings"
        // yields type and value settings.
        var screen: Screen? = null
        val type = link.substringBefore("/")
        val value = link.substringAfter("/")
        val data = Bundle()

        when (type) {
            "product" -> {
                // toLong throws NumberFormatException for a non-numeric value, here and in the
                // person, selection and profile branches.
                data.putLong("PRODUCT_ID", value.toLong())
                screen = Screens.Product(data)
            }
            "explore" -> {
                if (value == "search") {
                    screen = Screens.Search
                } else {
                    // Only "movies" selects the explore tab; any other value, even an empty one,
                    // opens explore_shows.
                    if (value == "movies")
                        data.putString("tab", "explore")
                    else
                        data.putString("tab", "explore_shows")
                    screen = Screens.TabsFragment(data)
                }
            }
            "activity" -> {
                data.putString("tab", "feed")
                data.putString("feed_tab", value)
                screen = Screens.TabsFragment(data)
            }
            "person" -> {
                data.putLong("profile_id", value.toLong())
                screen = Screens.Person(data)
            }
            "selection" -> {
                data.putLong("COLLECTION_ID", value.toLong())
                screen = Screens.Selection(data)
            }
            "teletype" -> {
                data.putString("teletype_id", value)
                screen = Screens.TeletypeArticle(data)
            }
            "profile", "user" -> {
                data.putLong("profile_id", value.toLong())
                screen = Screens.Profile(data)
            }
            "youtube" -> {
                data.putString("video_link", value)
                screen = Screens.Video(data)
            }
            "web" -> {
                data.putString("link", value)
                screen = Screens.ExternalLink(data)
            }
            "settings" -> screen = Screens.Settings
        }
        // An unknown type leaves screen null, so nothing is navigated.
        screen?.let {
            navigateTo(it)
        }
    }

    fun handleUri(uri: Uri?) {
        var path = uri?.path
        // A null uri or an empty path makes the tab host the only screen.
        if (path.isNullOrEmpty()) {
            newRootScreen(Screens.TabsFragment(null))
            return
        }
        // Drops the leading slash, so "/@name/shows" splits into ["@name", "shows"]. A path of
        // just "/" becomes "", which splits to [""] and falls through to Splash.
        path = path.substring(1)
        val values = path.split("/")

        if (values[0].contains("@")) {
            // Takes everything after the first character as the profile uri, so "@name" yields
            // "name".
            val username = values[0].substring(1)
            val bundle = Bundle()
            bundle.putString("profile_uri", username)
            if (values.size > 1) {
                when (values[1]) {
                    "shows" -> bundle.putString("profile_tab", "shows")
                    "want" -> bundle.putString("profile_tab", "want")
                    "watched" -> bundle.putString("profile_tab", "watched")
                    else -> if (values[1].toLongOrNull() != null) {
                        // A numeric second segment, as in "/@name/42", queues the review dialog
                        // for product 42, and the profile still opens with no tab set.
                        val reviewBundle = Bundle()
                        reviewBundle.putString("profile_uri", username)
                        reviewBundle.putLong("REVIEW_PRODUCT_ID", values[1].toLong())
                        reviewBundle.putBoolean("open_product_from_review", true)
                        // The dialog command is issued before the profile screen becomes the new root.
                        showDialog("review_show", reviewBundle)
                    }
                }
            }
            newRootScreen(Screens.Profile(bundle))
            return
        }

        if (values[0] == "p") {
            // A missing or non-numeric id goes to Splash instead of being parsed.
            if (values.getOrNull(1)?.toLongOrNull() != null) {
                val productId = values[1]
                val bundle = Bundle()
                bundle.putLong("PRODUCT_ID", productId.toLong())
                newRootScreen(Screens.TabsFragment(null))
                // Pushing after the new root leaves the tab host beneath the product, so going
                // back returns to it; the c branch follows the same pattern for Selection.
                navigateTo(Screens.Product(bundle))
            } else {
                newRootScreen(Screens.Splash)
            }
            return
        }

        if (values[0] == "c") {
            if (values.getOrNull(1)?.toLongOrNull() != null) {
                val collectionId = values[1]
                val bundle = Bundle()
                bundle.putLong("COLLECTION_ID", collectionId.toLong())
                newRootScreen(Screens.TabsFragment(null))
                navigateTo(Screens.Selection(bundle))
            } else {
                newRootScreen(Screens.Splash)
            }
            return
        }
        newRootScreen(Screens.Splash)
    }



    fun showDialog(screenKey: String, data: Any?) {
        executeCommands(ShowDialog(screenKey, data)) }

    fun showMessage(message: String, duration: Int? = null, icon: Int? = null, yOffset: Int? = null,
    ) {
        // The optional values default to null, matching the nullable parameters of showToast in
        // ApplicationNavigator.
        executeCommands(ShowMessage(message, duration, icon, yOffset))
    }

}
