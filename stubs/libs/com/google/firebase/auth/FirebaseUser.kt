/*
 * Stand-in for Firebase Authentication's FirebaseUser (see FirebaseAuth.kt): a user signed in with
 * a phone number. Its id token is the one the app hands to its own server; without Firebase's
 * signing service it is an unsigned JWT ("alg": "none") whose claims name the user and the phone
 * number.
 */
package com.google.firebase.auth

import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

class FirebaseUser internal constructor(internal val uid: String, internal val phoneNumber: String) {

    /** Each call makes a fresh token, so forceRefresh has nothing more to do. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val issuedAt = System.currentTimeMillis() / 1000
        val header = JSONObject().put("alg", "none").put("typ", "JWT")
        val claims = JSONObject()
            .put("sub", uid)
            .put("user_id", uid)
            .put("phone_number", phoneNumber)
            .put("iat", issuedAt)
            .put("exp", issuedAt + TOKEN_LIFETIME_SECONDS)
            .put("firebase", JSONObject().put("sign_in_provider", "phone"))
        return Tasks.forResult(GetTokenResult("${encode(header)}.${encode(claims)}."))
    }

    private fun encode(json: JSONObject): String =
        Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    private companion object {
        const val TOKEN_LIFETIME_SECONDS = 3600L
    }
}
