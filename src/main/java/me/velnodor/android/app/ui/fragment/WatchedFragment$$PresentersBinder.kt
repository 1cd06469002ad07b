/*
 * Tells Moxy how to fill WatchedFragment's presenter field: getPresenterFields returns a one-entry
 * list for mWatchedPresenter with a null tag, whose instance comes from the fragment's
 * createPresenter and is assigned back by bind.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.WatchedPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `WatchedFragment$$PresentersBinder` : PresenterBinder<WatchedFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WatchedFragment>> {
        val presenterFields = ArrayList<PresenterField<in WatchedFragment>>(1)
        presenterFields.add(
            MWatchedPresenterBinder()
        )
        return presenterFields
    }

    inner class MWatchedPresenterBinder : PresenterField<WatchedFragment>(
        "mWatchedPresenter",
        null,
        WatchedPresenter::class.java
    ) {

        override fun bind(target: WatchedFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only returns the WatchedPresenter built by
            // createPresenter.
            target.mWatchedPresenter = presenter as WatchedPresenter
        }

        override fun providePresenter(delegateTarget: WatchedFragment): MvpPresenter<*> =
            delegateTarget.createPresenter()
    }
}
