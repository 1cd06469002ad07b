/*
 * Lets Moxy fill ProfileFragment.profilePresenter. It declares one named presenter field, creates
 * the presenter through the fragment's createPresenter, and writes the bound instance back.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.ProfilePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {
	inner class ProfilePresenterBinder : PresenterField<ProfileFragment>("profilePresenter", null, ProfilePresenter::class.java) {
		override fun bind(fragment: ProfileFragment?, presenter: MvpPresenter<*>?) {
			// A null fragment or a presenter of another type throws here.
			fragment!!.profilePresenter = presenter as ProfilePresenter
		}
		override fun providePresenter(fragment: ProfileFragment?): MvpPresenter<*> = fragment!!.createPresenter()
	}

	override fun getPresenterFields(): MutableList<PresenterField<in ProfileFragment>> {
		return mutableListOf<PresenterField<in ProfileFragment>>(ProfilePresenterBinder())
	}
}
