/*
 * Answers language, locale and string queries from the Context's resources and its current
 * configuration.
 */
package me.velnodor.android.app.data.resources

import android.content.Context
import java.util.Locale

class ResourceManager(
    private val context: Context
): IResourceManager {

	/**
	 * Filled by the first getLanguage call and reused after that.
	 */
	private var language: String? = null

    override fun getLanguage(): String {
	    if(language == null) {
		    // Uses the language of the first configured locale.
		    language = context.resources!!.configuration.locales[0]!!.language
	    }
	    return language!!
    }

    override fun findLocale(lang: List<String?>): Locale? {
        val locales = context.resources!!.configuration.locales
        // The list is converted to an array because getFirstMatch takes an array of locale tags.
        return locales.getFirstMatch(lang.toTypedArray())
    }

    override fun getString(resId: Int): String {
        return context.getString(resId)
    }
}
