/*
 * Hands ReviewShowsFragment's presenter to Moxy: the fragment's providePresenter supplies the
 * injected reviewShowsPresenter, and bind assigns it back to that same property.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.ReviewShowsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for ReviewShowsFragment, with a single presenter field.
 */
class `ReviewShowsFragment$$PresentersBinder` : PresenterBinder<ReviewShowsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReviewShowsFragment>> {
        return mutableListOf(ReviewShowsPresenterBinder())
    }

    /**
     * The name must match the property reviewShowsPresenter in the fragment.
     */
    inner class ReviewShowsPresenterBinder : PresenterField<ReviewShowsFragment>("reviewShowsPresenter", null, ReviewShowsPresenter::class.java) {
        override fun bind(target: ReviewShowsFragment, presenter: MvpPresenter<*>) {
            // The cast requires a ReviewShowsPresenter.
            target.reviewShowsPresenter = presenter as ReviewShowsPresenter
        }

        override fun providePresenter(delegateTag: ReviewShowsFragment): MvpPresenter<*> {
            // The fragment's providePresenter reads the injected lateinit field, so injection must
            // have run before this is called, which the fragment's onCreate arranges.
            return delegateTag.providePresenter()
        }
    }

}
