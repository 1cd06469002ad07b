package me.velnodor.android.app.data

import android.content.SharedPreferences

/**
 * Wraps SharedPreferences for writes. There are no typed getters, so reads go through
 * getPreferences.
 */
class SharedPrefs(private val sharedPreferences: SharedPreferences) {

    fun clear() {
        // Removes every key in this file, not only the keys written through this class.
        sharedPreferences.edit().clear().apply()
    }

    fun getPreferences(): SharedPreferences {
        return sharedPreferences
    }

    /**
     * Removing a key that is not present changes nothing.
     */
    fun remove(item: String) {
        sharedPreferences.edit().remove(item).apply()
    }

    /**
     * Accepts only String, Int, Boolean, Float and Long. Any other type throws before apply, so
     * nothing is written.
     */
    fun <T : Any> putValue(key: String, value: T) {
        val editor = sharedPreferences.edit()

        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }

        // apply updates memory at once and writes to disk asynchronously, without reporting
        // failure.
        editor.apply()
    }
}
