/*
 * Stand-in for FirebaseUI Auth's IdpResponse (see AuthUI.kt): what the sign-in screen returned,
 * read back from its result Intent. A failed sign-in carries its error.
 */
package com.firebase.ui.auth

import android.content.Intent

class IdpResponse internal constructor(
    private val providerType: String?,
    private val phoneNumber: String?,
    val error: FirebaseUiException?
) {
    fun toIntent(): Intent = Intent()
        .putExtra(EXTRA_PROVIDER, providerType)
        .putExtra(EXTRA_PHONE, phoneNumber)
        .putExtra(EXTRA_ERROR, error)

    companion object {
        private const val EXTRA_PROVIDER = "com.firebase.ui.auth.provider"
        private const val EXTRA_PHONE = "com.firebase.ui.auth.phone"
        private const val EXTRA_ERROR = "com.firebase.ui.auth.error"

        /** Null when there is no result data, as when the user backed out of sign-in. */
        @JvmStatic
        fun fromResultIntent(resultIntent: Intent?): IdpResponse? {
            if (resultIntent == null) return null
            if (!resultIntent.hasExtra(EXTRA_PROVIDER) && !resultIntent.hasExtra(EXTRA_ERROR)) return null
            @Suppress("DEPRECATION")
            return IdpResponse(
                resultIntent.getStringExtra(EXTRA_PROVIDER),
                resultIntent.getStringExtra(EXTRA_PHONE),
                resultIntent.getSerializableExtra(EXTRA_ERROR) as? FirebaseUiException
            )
        }

        /** A failed sign-in: its toIntent() is the screen's result data. */
        @JvmStatic
        fun from(e: Exception): IdpResponse =
            IdpResponse(null, null, e as? FirebaseUiException ?: FirebaseUiException(e.message ?: e.toString()))
    }
}
