/*
 * Shows the sign-in screen and turns taps on its phone, Facebook and Twitter entries into calls on
 * AuthPresenter. The presenter calls back through the AuthView methods to start each provider's
 * flow and to switch that entry's label and spinner. Phone and Facebook results come back through
 * onActivityResult, split by request code. Twitter results come back through signInLauncher. Each
 * path ends by passing a token, or an error or cancel, to the presenter. The Facebook callback is
 * set up in onCreate, and the view binding exists only between onCreateView and onDestroyView.
 */
package me.velnodor.android.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import me.velnodor.android.R
import me.velnodor.android.app.di.auth.AuthComponent
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.AuthPresenter
import me.velnodor.android.app.presentation.view.AuthView
import me.velnodor.android.app.ui.BaseFragment
import me.velnodor.android.app.ui.activity.TwitterSignInActivity
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ActivityAuthBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import timber.log.Timber
import javax.inject.Inject

class AuthFragment : BaseFragment(), AuthView {

    companion object {
        fun newInstance(): AuthFragment = AuthFragment().apply { arguments = Bundle() }
    }

    /**
     * Built in setUpFacebookLogin and registered with facebookCallbackManager, so it only fires
     * for results passed to that manager.
     */
    private lateinit var facebookCallback: FacebookCallback<LoginResult>
    /**
     * Gets every activity result whose request code is not the phone sign-in code. It must be
     * created in onCreate before any result arrives, or onActivityResult throws on the
     * uninitialized lateinit.
     */
    lateinit var facebookCallbackManager: CallbackManager
    /**
     * Phone is the only provider here, so the FirebaseUI sign-in intent offers nothing else.
     */
    private val idpConfigs = arrayListOf(AuthUI.IdpConfig.PhoneBuilder().build())

    private var binding: ActivityAuthBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the progress toggles may only
     * be called while the view exists.
     */
    private val landingBinding get() = binding!!

    /**
     * Filled by injection and also declared to Moxy, which gets the instance through
     * providePresenter.
     */
    @Inject @InjectPresenter
    lateinit var mAuthPresenter: AuthPresenter

    @ProvidePresenter
    fun providePresenter(): AuthPresenter = mAuthPresenter

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val signInLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            this.onOAuthResult(result)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpFacebookLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view holds no sign-in logic. Each tap only tells the presenter, which decides which
        // start method to call back.
        with(landingBinding) {
            sixthTitle.setOnClickListener({
                mAuthPresenter.openPrivacyPolicy()
            })
            fourthTitle.setOnClickListener { mAuthPresenter.onPhoneButtonClick() }
            firstContainer.setOnClickListener { mAuthPresenter.onFacebookButtonClick() }
            thirdContainer.setOnClickListener { mAuthPresenter.startTwitterLogin() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityAuthBinding.inflate(inflater, container, false)
        return landingBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun injectDependencies() {
        componentManager().authComponent.componentInstance
            .inject(this)
    }

    override fun onFragmentDestroyed() {
        componentManager().authComponent.clear()
    }

    /**
     * Shows either the label or the spinner, never both, so a second tap cannot be made while
     * progress is shown.
     */
    override fun showPhoneLoginProgress(show: Boolean) {
        if (show) {
            landingBinding.phoneText.gone()
            landingBinding.phoneProgress.visible()
        } else {
            landingBinding.phoneText.visible()
            landingBinding.phoneProgress.gone()
        }
    }

    override fun cancelledAuth() {
        Timber.d("auth cancelled")
    }

    override fun errorAuth(message: String) {
        Toast.makeText(context, R.string.auth_error, Toast.LENGTH_LONG).show()
    }

    override fun startPhoneLogin() {
        // 99 is the request code handled in onActivityResult.
        startActivityForResult(
            AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(idpConfigs)
                .build(),
            99
        )
    }

    /**
     * The result returns through onActivityResult to facebookCallbackManager and then to
     * facebookCallback.
     */
    override fun startFacebookLogin() {
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    override fun showFacebookProgress(show: Boolean) {
        if (show) {
            landingBinding.facebookText.gone()
            landingBinding.facebookProgress.visible()
        } else {
            landingBinding.facebookText.visible()
            landingBinding.facebookProgress.gone()
        }
    }

    override fun startGoogleLogin() {
        Toast.makeText(context, "Not implemented yet", Toast.LENGTH_LONG).show()
    }

    override fun startTwitterLogin(redirectUrl: String) {
        // TwitterSignInActivity receives the URL under "oauthURL" and is expected to return
        // "oauth_token" and "oauth_verifier", which onOAuthResult reads.
        val loginIntent = Intent(context, TwitterSignInActivity::class.java)
        loginIntent.putExtra("oauthURL", redirectUrl)
        signInLauncher.launch(loginIntent)
    }

    override fun showTwitterProgress(show: Boolean) {
        if (show) {
            landingBinding.twitterText.gone()
            landingBinding.twitterProgress.visible()
        } else {
            landingBinding.twitterText.visible()
            landingBinding.twitterProgress.gone()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, including the Facebook login's, goes to the Facebook callback
        // manager.
        if (requestCode == 99) {
            onFirebaseAuthResult(resultCode, data)
        } else {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * For example, RESULT_OK with a response and a signed-in Firebase user forces a fresh ID
     * token, and its success, failure or cancel reaches the presenter. With RESULT_OK but no
     * current user, the chain yields null and the elvis reports a cancel. A non-OK result with an
     * error reports that error. A non-OK result without one counts as a cancel.
     */
    private fun onFirebaseAuthResult(resultCode: Int, data: Intent?) {
        val response = IdpResponse.fromResultIntent(data)
        // Successfully signed in
        if (resultCode == Activity.RESULT_OK) {
            if (response != null) {
                FirebaseAuth.getInstance().currentUser?.getIdToken(true)
                    ?.addOnSuccessListener { result ->
                        mAuthPresenter.loginWithPhone(result.token!!)
                    }
                    ?.addOnFailureListener { ex -> mAuthPresenter.onAuthError(ex) }
                    ?.addOnCanceledListener { mAuthPresenter.onAuthCancelled() }
                    ?: mAuthPresenter.onAuthCancelled()
            } else {
                mAuthPresenter.onAuthCancelled()
            }
        } else {
            response?.error?.let { mAuthPresenter.onAuthError(it) } ?: mAuthPresenter.onAuthCancelled()
        }
    }

    private fun setUpFacebookLogin() {
        FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
        facebookCallbackManager = CallbackManager.Factory.create()
        facebookCallback = object : FacebookCallback<LoginResult> {

            override fun onError(error: FacebookException) {
                mAuthPresenter.onFacebookAuthFailed(error.message)
                Timber.d(error)
            }

            override fun onSuccess(result: LoginResult) {
                mAuthPresenter.logInWithFacebook(result.accessToken.token)
            }

            override fun onCancel() {
                Timber.d("facebook login was cancelled")
            }
        }

        // Logs out any existing Facebook session so the next login starts without a cached token.
        AccessToken.getCurrentAccessToken()?.let {
            LoginManager.getInstance().logOut()
        }
        // Links the manager to facebookCallback. Without this, results fed to the manager would
        // reach no handler.
        LoginManager.getInstance().registerCallback(
            facebookCallbackManager,
            facebookCallback
        )
    }

    private fun onOAuthResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Missing extras become empty strings, and the presenter is still called with them.
            val token = result.data?.getStringExtra("oauth_token") ?: ""
            val verifier = result.data?.getStringExtra("oauth_verifier") ?: ""
            mAuthPresenter.loginWithTwitter(token, verifier)
        } else {
            // On a cancelled or failed Twitter flow only the spinner is reset. The presenter is
            // not told.
            showTwitterProgress(false)
        }
    }

}
