/*
 * Stand-in for Firebase Authentication (com.google.firebase.auth), which no registry serves.
 * Sign-in is a service that is not rebuilt: this keeps the user that the phone sign-in stand-in
 * (com.firebase.ui.auth.AuthUI) signed in, for this process.
 */
package com.google.firebase.auth

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    internal fun signIn(user: FirebaseUser) {
        currentUser = user
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
