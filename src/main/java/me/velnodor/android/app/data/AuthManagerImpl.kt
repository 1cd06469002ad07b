/*
 * Stores the user's token and id in SharedPrefs under "shared_user_token" and "shared_user_id". A
 * null token is saved as an empty string and a null id as 0, so the getters return "" and 0 for
 * both cleared and never-set values.
 */
package me.velnodor.android.app.data

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthManagerImpl @Inject constructor(private val sharedPrefs: SharedPrefs) : IAuthManager {
    private var token: String? = null

    override fun getToken(): String {
        return sharedPrefs.preferences.getString("shared_user_token", "") as String
    }

    override fun setToken(token: String?) {
        this.token = token
        sharedPrefs.putValue("shared_user_token", token ?: "")
    }

    override fun setId(id: Long?) {
        sharedPrefs.putValue("shared_user_id", id ?: 0L)
    }

    override fun getId(): Long {
        return sharedPrefs.preferences.getLong("shared_user_id", 0L)
    }
}
