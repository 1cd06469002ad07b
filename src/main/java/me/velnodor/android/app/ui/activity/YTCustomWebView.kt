/*
 * Acts as a WebChromeClient that shows a page's fullscreen view in place of the normal layout. The
 * fullscreen view is stretched to fill `parent`, and `content` is hidden. Leaving fullscreen does
 * not restore `content`; it finishes the activity instead. Page console output goes to debug
 * logging.
 */
package me.velnodor.android.app.ui.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.LinearLayout

import timber.log.Timber

class YTCustomWebView(
    private val activity: Activity,
    private val parent: ViewGroup,
    private val content: ViewGroup
): WebChromeClient(){

    private var customView:View? = null
    private val layoutParams =  LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
    )

    override fun onHideCustomView() {
        super.onHideCustomView()
        // Closing fullscreen ends the whole screen, so `content` never has to be made visible
        // again.
        activity.finish()
    }

    override fun onShowCustomView(
        view: View,
        callback: CustomViewCallback
    ) {
        super.onShowCustomView(view, callback)
        customView = view
        view.layoutParams = layoutParams
        parent.addView(view)
        // The fullscreen view is the only thing left visible.
        content.visibility = View.GONE
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        Timber.d("YTWebView Console: ${consoleMessage?.message()}")
        // Returning true marks the message as handled.
        return true
    }
}
