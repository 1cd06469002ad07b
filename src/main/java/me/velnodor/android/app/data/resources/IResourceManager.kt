/*
 * Contract for reading the app language, matching locales and looking up strings by resource id.
 */
package me.velnodor.android.app.data.resources

import java.util.Locale

interface IResourceManager {
	fun getLanguage(): String
	fun findLocale(lang: List<String?>): Locale?
	fun getString(resId: Int): String
}
