/*
 * Extends the Cicerone AppNavigator for a fragment container and adds showToast, which shows text
 * and an optional icon in a custom toast layout. The class is abstract, so it is used only through
 * a subclass.
 */
package me.velnodor.android.app.navigation

import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.androidx.AppNavigator
import me.velnodor.android.R

abstract class ApplicationNavigator(
    private val fragmentActivity: FragmentActivity,
    containerId: Int,
    supportFragmentManager: FragmentManager
) : AppNavigator(fragmentActivity, containerId, supportFragmentManager) {

    private val supportFragmentManager: FragmentManager = supportFragmentManager

    fun showToast(text: String, duration: Int?, resId: Int?, yOffset: Int?) {
        val inflater = fragmentActivity.layoutInflater
        val layout = inflater.inflate(R.layout.toast_layout, null)

        val textView = layout.findViewById<TextView>(R.id.toast_text)
        val image = layout.findViewById<ImageView>(R.id.toast_image)
        textView.setText(text)

        if (resId != null) {
            image.setImageResource(resId)
        }
        val verticalMargin = 0.11f
        val toast = Toast(fragmentActivity.applicationContext)

        // A null duration keeps the Toast default.
        if (duration != null) {
            toast.setDuration(duration)
        }
        // Toast margins are fractions of the container size, so 0.11f raises the toast by 11% of
        // the height from the bottom, and setGravity adds yOffset, which defaults to 0.
        toast.setMargin(0f, verticalMargin)
        toast.setGravity(Gravity.BOTTOM, 0, yOffset ?: 0)
        toast.setView(layout)
        toast.show()
    }




}
