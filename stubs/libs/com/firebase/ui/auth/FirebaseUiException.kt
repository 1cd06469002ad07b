/*
 * Stand-in for FirebaseUI Auth's FirebaseUiException (see AuthUI.kt): why a sign-in failed.
 */
package com.firebase.ui.auth

class FirebaseUiException(message: String) : Exception(message)
