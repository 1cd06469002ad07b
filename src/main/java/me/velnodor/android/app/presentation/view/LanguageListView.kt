/*
 * Screen contract for displaying a list of Country entries as languages.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.Country
import moxy.MvpView

interface LanguageListView : MvpView {
    fun showLanguages(languages: List<Country>)
}
