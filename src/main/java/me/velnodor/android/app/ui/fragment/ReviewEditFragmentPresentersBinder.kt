/*
 * Lets Moxy bind ReviewEditPresenter into ReviewEditFragment. getPresenterFields lists one field
 * descriptor. Its providePresenter hands Moxy the fragment's injected presenter, and its bind
 * writes the presenter Moxy settles on back into mReviewEditPresenter.
 */
package me.velnodor.android.app.ui.fragment

import java.util.ArrayList

import me.velnodor.android.app.presentation.presenter.ReviewEditPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReviewEditFragment$$PresentersBinder` : PresenterBinder<ReviewEditFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ReviewEditFragment>> {
        val presenters = ArrayList<PresenterField<in ReviewEditFragment>>(1)
        presenters.add(
            MReviewEditPresenterBinder()
        )
        return presenters
    }

    /**
     * The field name must match the fragment property. The null argument is the presenterId,
     * which is left unset.
     */
    inner class MReviewEditPresenterBinder : PresenterField<ReviewEditFragment>(
        "mReviewEditPresenter", null,
        ReviewEditPresenter::class.java
    ) {
        override fun bind(
            target: ReviewEditFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because the field descriptor declares ReviewEditPresenter as its
            // presenter class.
            target.mReviewEditPresenter = presenter as ReviewEditPresenter
        }

        override fun providePresenter(delegated: ReviewEditFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
