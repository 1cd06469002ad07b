/*
 * Tells Moxy how to fill WantFragment's presenter field: getPresenterFields returns a one-entry
 * list for mWantPresenter with a null tag, whose instance comes from the fragment's
 * createPresenter and is written back by bind.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.WantPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `WantFragment$$PresentersBinder` : PresenterBinder<WantFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WantFragment>> {
        val presenterFields = ArrayList<PresenterField<in WantFragment>>(1)
        presenterFields.add(
            MWantPresenterBinder()
        )
        return presenterFields
    }

    inner class MWantPresenterBinder : PresenterField<WantFragment>(
        "mWantPresenter",
        null,
        WantPresenter::class.java
    ) {

        override fun bind(target: WantFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns the WantPresenter from
            // createPresenter.
            target.mWantPresenter = presenter as WantPresenter
        }

        override fun providePresenter(delegateTarget: WantFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }
}
