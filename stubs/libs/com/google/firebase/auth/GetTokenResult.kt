/*
 * Stand-in for Firebase Authentication's GetTokenResult (see FirebaseAuth.kt): the id token a
 * FirebaseUser gave.
 */
package com.google.firebase.auth

class GetTokenResult internal constructor(val token: String?)
