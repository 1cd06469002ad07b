/*
 * Language settings screen built on Moxy. The injected LanguagePresenter is handed to Moxy through
 * provideLanguagePresenter and updates the screen through the LanguageView setters. Tapping the
 * content row opens LanguageListFragment as a dialog. Its picks come back through three callbacks,
 * and going back saves the settings.
 */
package me.velnodor.android.app.ui.activity

import android.os.Bundle
import android.view.View
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.LanguagePresenter
import me.velnodor.android.app.presentation.view.LanguageView
import me.velnodor.android.app.ui.fragment.LanguageListFragment
import me.velnodor.android.databinding.ActivityLanguageBinding
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.util.Locale
import javax.inject.Inject

class LanguageActivity: MvpAppCompatActivity(), LanguageView, LanguageListFragment.OnLanguageClickListener {

    @Inject
    @InjectPresenter
    lateinit var mLanguagePresenter: LanguagePresenter

    companion object

    @ProvidePresenter
    fun provideLanguagePresenter() = mLanguagePresenter

    private lateinit var ui: ActivityLanguageBinding
    lateinit var changeLanguageDialog: LanguageListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate, because Moxy asks provideLanguagePresenter
        // for the presenter during creation and the lateinit field would otherwise be unset.
        componentManager().appComponent.settingsComponentBuilder().build().injectLanguageActivity(this)

        val decorView = window.decorView
        // The light status bar flag is added with or, so flags that are already set stay set.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        super.onCreate(savedInstanceState)

        ui = ActivityLanguageBinding.inflate(this.layoutInflater)
        setContentView(ui.root)

        ui.contentLayout.setOnClickListener {showLanguageDialog("language")}
        ui.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setLanguageCode(code: String) {
        // The code is uppercased with the default locale, so en becomes EN.
        ui.titleText.text = code.uppercase(Locale.getDefault())
    }

    override fun setStoreCode(code: String) {
    }

    override fun setCinemaCode(code: String) {
    }

    private fun showLanguageDialog(type: String) {
        changeLanguageDialog = LanguageListFragment.newInstance()
        val bundle = Bundle()
        bundle.putString("TYPE_LANGUAGE_CODE", type)
        changeLanguageDialog.arguments = bundle
        changeLanguageDialog.show(supportFragmentManager, LanguageListFragment::class.java.name)
    }

    override fun onLanguageSelected(lang: String) {
        // Callback names do not match presenter names: language maps to tertiary, store to primary
        // and cinema to secondary.
        mLanguagePresenter.selectTertiaryLanguage(lang)
    }

    override fun onStoreSelected(lang: String) {
        mLanguagePresenter.selectPrimaryLanguage(lang)
    }

    override fun onCinemaSelected(lang: String) {
        mLanguagePresenter.selectSecondaryLanguage(lang)
    }

    override fun onBackPressed() {
        // The toolbar arrow also ends here, so settings are saved before the activity closes on
        // either path.
        mLanguagePresenter.saveSettings()
        super.onBackPressed()
    }
}
