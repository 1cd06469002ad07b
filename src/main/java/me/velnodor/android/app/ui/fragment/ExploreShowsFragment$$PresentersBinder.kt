/*
 * Attaches an ExploreShowsPresenter to ExploreShowsFragment for Moxy; the presenter is obtained
 * from the fragment's getPresenterInstance and written into mExplorePresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.ExploreShowsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for ExploreShowsFragment, with a single presenter field.
 */
class `ExploreShowsFragment$$PresentersBinder` : PresenterBinder<ExploreShowsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ExploreShowsFragment>> {
        return mutableListOf(MExplorePresenterBinder())
    }

    /**
     * The name must match the property mExplorePresenter in the fragment.
     */
    inner class MExplorePresenterBinder : PresenterField<ExploreShowsFragment>("mExplorePresenter", null, ExploreShowsPresenter::class.java) {
        override fun bind(target: ExploreShowsFragment, presenter: MvpPresenter<*>) {
            // The property has the same name as ExploreFragment's, but here it must hold an
            // ExploreShowsPresenter, and the cast throws ClassCastException otherwise.
            target.mExplorePresenter = presenter as ExploreShowsPresenter
        }

        override fun providePresenter(delegateTag: ExploreShowsFragment): MvpPresenter<*> {
            // Creation is left to the fragment's own getPresenterInstance method.
            return delegateTag.getPresenterInstance()
        }
    }

}
