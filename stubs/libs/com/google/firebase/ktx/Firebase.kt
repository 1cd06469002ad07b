/*
 * Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase): the receiver the
 * product extensions hang on (here, crashlytics in com.google.firebase.crashlytics.ktx).
 */
package com.google.firebase.ktx

object Firebase
