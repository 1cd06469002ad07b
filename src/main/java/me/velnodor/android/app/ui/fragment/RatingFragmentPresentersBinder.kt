/*
 * Tells Moxy that the fragment has one presenter field, named "ratingPresenter". It supplies the
 * fragment's injected instance and writes the bound presenter back into that field.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.RatingPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RatingFragment$$PresentersBinder` : PresenterBinder<RatingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in RatingFragment>> {
        val list = ArrayList<PresenterField<in RatingFragment>>(1)
        list.add(RatingPresenterBinder())
        return list
    }

    inner class RatingPresenterBinder : PresenterField<RatingFragment>("ratingPresenter", null, RatingPresenter::class.java) {
        override fun bind(fragment: RatingFragment, presenter: MvpPresenter<*>) {
            fragment.ratingPresenter = presenter as RatingPresenter
        }

        /**
         * Returns the Dagger-injected instance, so the fragment must be injected before Moxy calls
         * this.
         */
        override fun providePresenter(fragment: RatingFragment): MvpPresenter<*> {
            return fragment.presenter
        }
    }
}
