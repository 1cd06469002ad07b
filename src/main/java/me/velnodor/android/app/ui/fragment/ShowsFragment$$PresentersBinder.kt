package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.ShowsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for ShowsFragment, with a single presenter field.
 */
class `ShowsFragment$$PresentersBinder` : PresenterBinder<ShowsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ShowsFragment>> {
        return mutableListOf(MShowsPresenterBinder())
    }

    /**
     * The name must match the property mShowsPresenter in the fragment.
     */
    inner class MShowsPresenterBinder : PresenterField<ShowsFragment>("mShowsPresenter", null, ShowsPresenter::class.java) {
        override fun bind(target: ShowsFragment, presenter: MvpPresenter<*>) {
            target.mShowsPresenter = presenter as ShowsPresenter
        }

        override fun providePresenter(delegateTag: ShowsFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

}
