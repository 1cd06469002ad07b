package me.velnodor.android.app.utils

import android.content.Context

/**
 * Gives the ordinal ending shown after a rating place: "st", "nd", "rd" or "th" ("-е" in Russian).
 */
class PostfixTextUtil(private val context: Context) {

    fun getPostfix(place: Long): String {
        if (context.resources.configuration.locales[0].language == "ru") return "-е"
        // 11, 12 and 13 take "th" like every other teen.
        if (place % 100 in 11..13) return "th"
        return when (place % 10) {
            1L -> "st"
            2L -> "nd"
            3L -> "rd"
            else -> "th"
        }
    }
}
