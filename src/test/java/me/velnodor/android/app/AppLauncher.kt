package me.velnodor.android.app

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import me.velnodor.android.app.ui.activity.SplashActivity
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run): starts the stand-in server and the app as
 * the launcher does, then prints what the first screen shows and saves a screenshot of it.
 * `-Dlaunch.user=anna` starts with a seeded user's session.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher : AppTestCase() {

    @Test
    fun launch() {
        println("Stand-in server: ${server.url}")
        System.getProperty("launch.user")?.takeIf { it.isNotBlank() }?.let { signIn(it) }
        val splash = launch(SplashActivity::class.java).get()
        val screen = follow(splash)
        // Lets the first screen load what it asks the server for.
        val end = System.currentTimeMillis() + 3000
        waitFor { System.currentTimeMillis() > end }
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File("target/screenshot.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
