package me.velnodor.android.app.data

import android.content.SharedPreferences

/**
 * Wraps SharedPreferences. Writes go through putValue (or `prefs[key] = value`), reads through
 * preferences or `prefs[key, default]`.
 */
class SharedPrefs(private val sharedPreferences: SharedPreferences) {

    fun clear() {
        // Removes every key in this file, not only the keys written through this class.
        sharedPreferences.edit().clear().apply()
    }

    val preferences: SharedPreferences
        get() = sharedPreferences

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

    operator fun <T : Any> set(key: String, value: T) = putValue(key, value)

    /**
     * Reads the key as the default's type, one of those putValue accepts; a missing key gives the
     * default.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: String, default: T): T = when (default) {
        is String -> sharedPreferences.getString(key, default)
        is Int -> sharedPreferences.getInt(key, default)
        is Boolean -> sharedPreferences.getBoolean(key, default)
        is Float -> sharedPreferences.getFloat(key, default)
        is Long -> sharedPreferences.getLong(key, default)
        else -> throw UnsupportedOperationException("Not yet implemented")
    } as T
}
