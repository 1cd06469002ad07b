/*
 * Tells Moxy where FeedFragment's presenter lives. getPresenterFields returns one entry. Its bind
 * writes the supplied presenter into mFeedPresenter, and its providePresenter takes the fragment's
 * injected instance. The name string and the cast must stay in step with FeedFragment.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.FeedPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FeedFragment$$PresentersBinder` : PresenterBinder<FeedFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FeedFragment>> {
        return listOf(MFeedPresenterBinder())
    }

    /**
     * "mFeedPresenter" must match the property name in FeedFragment. No presenterId is given.
     */
    inner class MFeedPresenterBinder : PresenterField<FeedFragment>(
        "mFeedPresenter",
        null,
        FeedPresenter::class.java
    ) {

        override fun bind(`object`: FeedFragment, presenter: MvpPresenter<*>) {
            `object`.mFeedPresenter = presenter as FeedPresenter
        }

        override fun providePresenter(`object`: FeedFragment): MvpPresenter<*> = `object`.providePresenter()

    }

}
