/*
 * Defines the app's navigation destinations for the Cicerone router. Activity screens build an
 * Intent in createIntent, and fragment screens build a fragment in createFragment through that
 * fragment's newInstance. Arguments travel inside the screen object, mostly as a Bundle handed
 * over unchanged, and every shown createFragment ignores the FragmentFactory it receives.
 * Argument-free screens are singleton objects, while data classes compare equal when their
 * arguments are equal.
 */
package me.velnodor.android.app

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import me.velnodor.android.app.ui.activity.OnboardingActivity
import me.velnodor.android.app.ui.activity.SplashActivity
import me.velnodor.android.app.ui.activity.VideoActivity
import me.velnodor.android.app.ui.fragment.ArticleTeletypeFragment
import me.velnodor.android.app.ui.fragment.AuthFragment
import me.velnodor.android.app.ui.fragment.EnterUriFragment
import me.velnodor.android.app.ui.fragment.ExploreFragment
import me.velnodor.android.app.ui.fragment.ExploreShowsFragment
import me.velnodor.android.app.ui.fragment.FansFragment
import me.velnodor.android.app.ui.fragment.FeedFragment
import me.velnodor.android.app.ui.fragment.GenreFragment
import me.velnodor.android.app.ui.fragment.LanguageSettingsFragment
import me.velnodor.android.app.ui.fragment.PersonFragment
import me.velnodor.android.app.ui.fragment.ProductFragment
import me.velnodor.android.app.ui.fragment.ProfileFragment
import me.velnodor.android.app.ui.fragment.RatingFragment
import me.velnodor.android.app.ui.fragment.SearchFragment
import me.velnodor.android.app.ui.fragment.SelectionFragment
import me.velnodor.android.app.ui.fragment.SettingsFragment
import me.velnodor.android.app.ui.fragment.StoreSettingsFragment
import me.velnodor.android.app.ui.fragment.TabFragment
import me.velnodor.android.app.ui.fragment.UserListFragment
import me.velnodor.android.app.ui.fragment.UsersFragment

/**
 * Activity-backed screens come first, followed by fragment-backed screens; several screens map
 * onto the same fragment class.
 */
object Screens {

    // activities

    object Splash : ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }

    object Onboarding : ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingActivity::class.java)
        }
    }

    /**
     * Copies every entry of data into the Intent's extras, so VideoActivity receives them as its
     * launch extras rather than as fragment arguments.
     */
    data class Video(val data: Bundle) : ActivityScreen {
        override fun createIntent(context: Context): Intent {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtras(data)
            return intent
        }
    }

    /**
     * data is typed Any so callers can pass either a Bundle or a plain String link.
     */
    data class ExternalLink(val data: Any) : ActivityScreen {
        override fun createIntent(context: Context): Intent {
            // A Bundle supplies its "link" string, and a String is used as is. Any other type, or
            // a Bundle without "link", leaves link null.
            val link = when (data) {
                is Bundle -> data.getString("link")
                is String -> data
                else -> null
            }
            // The implicit ACTION_VIEW Intent names no component, so the system picks whichever
            // app handles the URI.
            return Intent(Intent.ACTION_VIEW).apply {
                // The data URI is set only for a non-null link; a null link yields an ACTION_VIEW
                // Intent with no data. android.net.Uri is written out in full because Uri inside
                // Screens refers to the Screens.Uri object below.
                link?.let { this.data = android.net.Uri.parse(it) }
            }

        }
    }

    /**
     * Privacy is a plain class without data-class equality, so two instances never compare equal.
     * Each call opens the same fixed URL.
     */
    class Privacy : ActivityScreen {
        override fun createIntent(context: Context): Intent {
            return Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://app.example/privacy"))
        }
    }

    // fragments

    object Feed : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = FeedFragment.newInstance()
    }

    object Rating : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = RatingFragment.newInstance()
    }

    object Auth : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = AuthFragment.newInstance()
    }

    object Explore : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = ExploreFragment.newInstance()
    }

    object ExploreShows : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = ExploreShowsFragment.newInstance()
    }

    object Search : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = SearchFragment.newInstance()
    }

    object Settings : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = SettingsFragment.newInstance()
    }

    object LanguageSettings : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = LanguageSettingsFragment.newInstance()
    }

    /**
     * Stores opens StoreSettingsFragment and forwards its Bundle unchanged.
     */
    data class Stores(val data: Bundle) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = StoreSettingsFragment.newInstance(data)
    }

    /**
     * Followers, Following and SuggestedUser all build UsersFragment from their bundle. The screen
     * type itself is not passed, so whatever selects which list is shown must be carried in data.
     */
    data class Followers(val data: Bundle) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = UsersFragment.newInstance(data)
    }

    data class Following(val data: Bundle) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = UsersFragment.newInstance(data)
    }

    data class SuggestedUser(val data: Bundle) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = UsersFragment.newInstance(data)
    }

    data class Profile(val data: Bundle) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = ProfileFragment.newInstance(data)
    }

    data class Person(val data: Bundle) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = PersonFragment.newInstance(data)
    }

    data class TeletypeArticle(val data: Bundle) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = ArticleTeletypeFragment.newInstance(data)
    }

    data class Genre(val data: Bundle) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = GenreFragment.newInstance(data)
    }

    data class Product(val data: Bundle) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = ProductFragment.newInstance(data)
    }

    /**
     * Uri is the screen for EnterUriFragment. Because of this name, references to the Android
     * class inside Screens must be fully qualified.
     */
    object Uri : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = EnterUriFragment.newInstance()
    }

    /**
     * Fans is the one screen whose argument is a raw Long id, handed straight to
     * FansFragment.newInstance.
     */
    data class Fans(val idPerson: Long) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = FansFragment.newInstance(idPerson)
    }

    data class Selection(val data: Bundle) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = SelectionFragment.newInstance(data)
    }

    data class UserList(val data: Bundle) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = UserListFragment.newInstance(data)
    }

    /**
     * TabsFragment is the only screen whose bundle may be null, and it passes that bundle through
     * unchanged.
     */
    data class TabsFragment(val data: Bundle?) : FragmentScreen {
        override fun createFragment(factory: FragmentFactory) = TabFragment.newInstance(data)
    }
}
