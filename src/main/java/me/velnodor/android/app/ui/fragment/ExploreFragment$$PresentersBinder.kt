/*
 * Gives Moxy the one presenter field of ExploreFragment: the presenter comes from
 * getPresenterInstance and is stored in mExplorePresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.ExplorePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for ExploreFragment, with a single presenter field.
 */
class `ExploreFragment$$PresentersBinder` : PresenterBinder<ExploreFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ExploreFragment>> {
        // A single field means exactly one presenter is bound to each fragment.
        return mutableListOf(MExplorePresenterBinder())
    }

    /**
     * The name must match the property mExplorePresenter in the fragment.
     */
    inner class MExplorePresenterBinder : PresenterField<ExploreFragment>("mExplorePresenter", null, ExplorePresenter::class.java) {
        override fun bind(target: ExploreFragment, presenter: MvpPresenter<*>) {
            // The cast ties this field to ExplorePresenter, and any other type throws
            // ClassCastException.
            target.mExplorePresenter = presenter as ExplorePresenter
        }

        override fun providePresenter(delegateTag: ExploreFragment): MvpPresenter<*> {
            // Whatever instance getPresenterInstance returns is the one that bind receives.
            return delegateTag.getPresenterInstance()
        }
    }

}
