/*
 * Tells Moxy that FeedProductFragment has one presenter field and how to fill it, reusing the
 * fragment's injected presenter instead of building a new one.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.FeedProductPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FeedProductFragment$$PresentersBinder` : PresenterBinder<FeedProductFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in FeedProductFragment>> {
        val presenters = ArrayList<PresenterField<in FeedProductFragment>>(1)

        presenters.add(MFeedProductPresenterBinder())

        return presenters
    }

    inner class MFeedProductPresenterBinder : PresenterField<FeedProductFragment>("mFeedProductPresenter", null, FeedProductPresenter::class.java) {

        override fun bind(target: FeedProductFragment, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException for any other presenter type.
            target.mFeedProductPresenter = presenter as FeedProductPresenter
        }

        /**
         * Returns the Dagger-injected instance, which has to be set already when Moxy calls this.
         */
        override fun providePresenter(delegateTag: FeedProductFragment) = delegateTag.presenter
    }
}
