package me.velnodor.android.app

import me.velnodor.android.app.ui.activity.SplashActivity
import me.velnodor.stubs.server.StubServer
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SmokeTest {
    @Before fun device() {
        android.provider.Settings.Secure.putString(null, android.provider.Settings.Secure.ANDROID_ID, "test-device")
    }

    companion object {
        @BeforeClass @JvmStatic fun server() {
            val s = StubServer.start()
            System.setProperty("velnodor.server", s.url)
        }
    }

    @Test
    fun splash() {
        val c = Robolectric.buildActivity(SplashActivity::class.java).setup()
        for (i in 0 until 20) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        println("NEXT: " + shadowOf(c.get()).nextStartedActivity)
    }
}
