/*
 * Runs a web OAuth sign-in inside a WebView and returns the token and verifier to the caller as an
 * activity result. The caller passes the start URL in the "oauthURL" extra. Web storage and
 * cookies are wiped before loading, so no earlier session is reused. Tapping the logo, or reaching
 * the callback without both parameters, finishes without setting a result.
 */
package me.velnodor.android.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import me.velnodor.android.databinding.ActivityTwitterSignInBinding

class TwitterSignInActivity : AppCompatActivity() {

    private lateinit var ui: ActivityTwitterSignInBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ui = ActivityTwitterSignInBinding.inflate(layoutInflater)
        setContentView(ui.root)

        ui.logoImage.setOnClickListener {
            finish()
        }

        ui.webView.settings.javaScriptEnabled = true
        ui.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // The check matches the callback address anywhere in the URL string, not only as a
                // prefix. Returning true stops the WebView from loading the callback itself.
                if (request.url.toString()
                        .contains("https://tw-oauth.callback.app.example")
                ) {
                    val oauthToken : String = request.url.getQueryParameter("oauth_token") ?: ""
                    val oauthVerifier : String = request.url.getQueryParameter("oauth_verifier") ?: ""
                    // RESULT_OK is set only when both values are present. For example, a callback
                    // that carries only oauth_token finishes without RESULT_OK.
                    if (oauthToken.isNotEmpty() && oauthVerifier.isNotEmpty()) {
                        val responseIntent = Intent().apply {
                            putExtra("oauth_token", oauthToken)
                            putExtra("oauth_verifier", oauthVerifier)
                        }
                        setResult(RESULT_OK, responseIntent)
                    }

                    finish()
                    return true
                }
                // Any other URL is loaded by the WebView as normal, so the sign-in flow can move
                // between its own pages.
                return false
            }
        }

        val oauthURL = intent.getStringExtra("oauthURL") ?: ""

        // Clearing happens before loadUrl, so the sign-in page starts with no stored web data or
        // cookies.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)

        ui.webView.loadUrl(oauthURL)
    }
}
