/*
 * Connects LanguageActivity to its LanguagePresenter for Moxy: the one field gets the presenter
 * from the activity's provideLanguagePresenter method and then stores it in the activity's
 * property.
 */
package me.velnodor.android.app.ui.activity

import me.velnodor.android.app.presentation.presenter.LanguagePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for LanguageActivity, with a single presenter field.
 */
class `LanguageActivity$$PresentersBinder` : PresenterBinder<LanguageActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LanguageActivity>> {
        // With exactly one field in the list, this binder gives the activity exactly one
        // presenter.
        return mutableListOf(MLanguagePresenterBinder())
    }

    /**
     * The name must match the property mLanguagePresenter in the activity.
     */
    inner class MLanguagePresenterBinder : PresenterField<LanguageActivity>("mLanguagePresenter", null, LanguagePresenter::class.java) {
        override fun bind(target: LanguageActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any presenter other than a LanguagePresenter
            // arrives here.
            target.mLanguagePresenter = presenter as LanguagePresenter
        }

        override fun providePresenter(delegateTag: LanguageActivity): MvpPresenter<*> {
            return delegateTag.provideLanguagePresenter()
        }
    }

}
