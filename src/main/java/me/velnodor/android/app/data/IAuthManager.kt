/*
 * Reads and writes the stored user token and numeric user id.
 */
package me.velnodor.android.app.data

interface IAuthManager {
    fun getToken(): String

    fun setToken(token: String?)

    fun setId(id: Long?)

    fun getId(): Long
}
