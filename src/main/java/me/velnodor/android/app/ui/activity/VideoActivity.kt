/*
 * Plays the video from the "video_link" extra. The link is reduced to an ID, built into generated
 * HTML and loaded into a WebView. The page loads the YouTube iframe API. On every player state
 * change it sends the fraction watched to trackProgress through the bridge, and trackProgress
 * turns it into an analytics event. Orientation changes call JavaScript functions in the page that
 * resize the iframe. The analytics category comes from the "analytic_category" extra and falls
 * back to "trailers".
 */
package me.velnodor.android.app.ui.activity

import android.content.res.Configuration
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import kotlin.math.roundToInt
import me.velnodor.analytic.EventParam
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.utils.extractYoutubeId
import me.velnodor.android.databinding.ActivityVideoBinding
import timber.log.Timber

/**
 * Shows a YouTube embed full screen in a WebView. Player state changes are reported back through
 * a JavaScript bridge named "Must".
 */
class VideoActivity : AppCompatActivity() {

    @Inject
    lateinit var analyticManager: IAnalyticManager

    @Inject
    lateinit var appRouter: AppRouter

    private lateinit var ui: ActivityVideoBinding

    /**
     * The percent comes from trackProgress. For example, progress 0.456 becomes 45.6 and rounds to
     * 46.
     */
    private fun trackCloseWatchProgress(eventCategory: String?, percent: Int) {
        analyticManager.trackEvent(
            Event(
                category = eventCategory ?: "trailers",
                action = "closewatchprogress",
                params = arrayListOf(
                    EventParam("trailer_percent_from_length", paramNumber = percent)
                )
            )
        )
    }

    /**
     * Called once per onCreate, right after the screen is tracked.
     */
    private fun trackShowEvent(eventCategory: String?) {
        analyticManager.trackEvent(
            Event(
                category = eventCategory ?: "trailers",
                action = "show"
            )
        )
    }

    /**
     * Width and height are the screen size in dp. For example, 1080 px at density 2.75 gives about
     * 392.7. These values are fixed into the HTML once, both as the iframe size and inside
     * portrait and landScape. Those two functions only swap the smaller and larger of that pair
     * between width and height.
     */
    fun buildEmbedHtml(videoId: String?): String {
        val width: Float
        val height: Float
        resources.displayMetrics.let {
            width = it.widthPixels / it.density
        }
        resources.displayMetrics.let {
            height = it.heightPixels / it.density
        }

        return """
        <html>
        <style>
            html, body {
                background-color: 0;
                margin: 0;
                padding: 0;
                height: 100%;
                width: 100%;
            }
            .fullscreen-container {
                width: 100%;
                height: 100%;
                display: flex;
                justify-content: center;
                align-items: center;
            }            
        </style>
        <body>
        <div class="fullscreen-container">
            <iframe id="yt" frameborder="0" allowfullscreen=""
                allow="accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture"
                width="$width" height="$height"
                src="https://www.youtube.com/embed/${videoId}?enablejsapi=1&autoplay=1&mute=1"></iframe>
            <script>
                var tag = document.createElement('script');
                tag.id = 'iframe-demo';
                tag.src = 'https://www.youtube.com/iframe_api';
                var firstScriptTag = document.getElementsByTagName('script')[0];
                firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);
                
                var player;
                function onYouTubeIframeAPIReady() {
                  player = new YT.Player( 'yt', {
                     events: { 
                        'onStateChange': onPlayerStateChange,
                       }
                  });
                }
                function onPlayerStateChange(event) {
                  Must.trackProgress(player.getCurrentTime()/player.getDuration());
                }
                function resizeIFrame(w,h) {
                    let yt = document.getElementById("yt");
                    yt.setAttribute("width", w)
                    yt.setAttribute("height", h);
                }
                function portrait() {
                    resizeIFrame(Math.min($width, $height), Math.max($width, $height));
                }
                function landScape() {
                    resizeIFrame(Math.max($width, $height), Math.min($width, $height));
                }
            </script>
        </div>
        </body>
        </html>
    """.trimIndent()
    }

    /**
     * Runs only for configuration changes the activity handles itself. Landscape makes the larger
     * dp value the iframe width, and any other orientation makes it the height.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ui.youtubeWebView.evaluateJavascript("landScape()", null)
        } else {
            ui.youtubeWebView.evaluateJavascript("portrait()", null)
        }
    }

    /**
     * Injection must happen before onCreate goes further, because analyticManager is used at the
     * end of this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager()
            .videoComponent
            .componentInstance
            .inject(this)

        super.onCreate(savedInstanceState)
        ui = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(ui.root)
        val videoUrl = intent.getStringExtra("video_link")
        val videoId = videoUrl?.extractYoutubeId()
        ui.youtubeWebView.settings.javaScriptEnabled = true
        ui.youtubeWebView.webChromeClient = YTCustomWebView(this, ui.baseLayout, ui.youtubeWebView)
        // The name must match the "Must" object the generated script calls. It exposes this
        // activity's @JavascriptInterface methods, which here means only trackProgress.
        ui.youtubeWebView.addJavascriptInterface(this, "Must")
        ui.youtubeWebView.loadData(buildEmbedHtml(videoId), "text/html", "utf-8")
        analyticManager.trackScreen("trailers")
        trackShowEvent(
            eventCategory = intent.getStringExtra("analytic_category")
        )
    }

    /**
     * Unlike the onboarding and splash screens, the component is cleared on every destroy,
     * including rotation.
     */
    override fun onDestroy() {
        componentManager()
            .videoComponent
            .clear()

        super.onDestroy()
    }

    /**
     * Called from page JavaScript with a fraction from 0 to 1, even though the log prints a
     * percent sign. When the duration is 0, JavaScript computes 0/0 and passes NaN, which is
     * dropped here.
     */
    @JavascriptInterface
    fun trackProgress(progress: Double) {
        Timber.d("Video progress is at $progress%")
        if (progress.isNaN()) return
        trackCloseWatchProgress(
            eventCategory = intent.getStringExtra("analytic_category"),
            percent = (progress * 100).roundToInt()
        )
    }
}
