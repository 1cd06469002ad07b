/*
 * Checks which screen the splash leads to: onboarding when no session is stored, the main screen
 * once signIn has stored a seeded user's session.
 */
package me.velnodor.android.app

import me.velnodor.android.app.ui.activity.MainActivity
import me.velnodor.android.app.ui.activity.OnboardingActivity
import me.velnodor.android.app.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTestCase() {

    @Test
    fun withoutSessionSplashOpensOnboarding() {
        val splash = launch(SplashActivity::class.java).get()
        // follow waits until the splash asks for its next activity, then launches it, so the check
        // is on the screen actually started.
        assertTrue(follow(splash) is OnboardingActivity)
    }

    @Test
    fun withSessionSplashOpensMainScreen() {
        signIn("anna")
        val splash = launch(SplashActivity::class.java).get()
        val main = follow(splash)
        assertEquals(MainActivity::class.java, main.javaClass)
    }
}
