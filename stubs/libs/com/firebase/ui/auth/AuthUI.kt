/*
 * Stand-in for FirebaseUI Auth (com.firebase.ui.auth), whose artifact is served but whose Firebase
 * dependencies are not. Sign-in is a service that is not rebuilt: the sign-in intent names no
 * screen; whoever answers it (a test, in place of the sign-in screen) confirms a phone number with
 * completePhoneSignIn, which signs the phone user into the FirebaseAuth stand-in and gives the
 * result Intent that the screen would return.
 */
package com.firebase.ui.auth

import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import java.util.UUID

class AuthUI private constructor() {

    class IdpConfig private constructor(val providerId: String) {
        class PhoneBuilder {
            fun build(): IdpConfig = IdpConfig(PHONE_PROVIDER)
        }
    }

    inner class SignInIntentBuilder internal constructor() {
        private val providers = ArrayList<IdpConfig>()

        fun setAvailableProviders(idpConfigs: List<IdpConfig>): SignInIntentBuilder {
            providers.clear()
            providers.addAll(idpConfigs)
            return this
        }

        fun build(): Intent = Intent(ACTION_SIGN_IN)
            .putStringArrayListExtra(EXTRA_PROVIDERS, ArrayList(providers.map { it.providerId }))
    }

    fun createSignInIntentBuilder(): SignInIntentBuilder = SignInIntentBuilder()

    /**
     * Stand-in only: what the sign-in screen does once a phone number is confirmed. The user is
     * signed in and the returned Intent is the screen's result data (with RESULT_OK).
     */
    fun completePhoneSignIn(phoneNumber: String): Intent {
        val uid = UUID.nameUUIDFromBytes(phoneNumber.toByteArray()).toString()
        FirebaseAuth.getInstance().signIn(FirebaseUser(uid, phoneNumber))
        return IdpResponse(PHONE_PROVIDER, phoneNumber, null).toIntent()
    }

    companion object {
        /** The action of the sign-in intent; the stand-in registers no screen for it. */
        const val ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN"
        /** The provider ids offered, as a string list extra of the sign-in intent. */
        const val EXTRA_PROVIDERS = "com.firebase.ui.auth.PROVIDERS"
        internal const val PHONE_PROVIDER = "phone"

        private val instance = AuthUI()

        @JvmStatic
        fun getInstance(): AuthUI = instance
    }
}
