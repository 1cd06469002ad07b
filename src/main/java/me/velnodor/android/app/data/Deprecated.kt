/*
 * Status object with no members of its own, emitted by ErrorHandler when a response carries an
 * X-Deprecated header.
 */
package me.velnodor.android.app.data

class Deprecated : StatusClient()
