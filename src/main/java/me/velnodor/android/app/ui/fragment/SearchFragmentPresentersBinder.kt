/*
 * Registers SearchFragment's single presenter field with Moxy: getPresenterFields lists one entry
 * for mSearchPresenter. Its providePresenter delegates to the fragment's own method, and bind
 * writes the resolved presenter back into the field.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.SearchPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SearchFragment$$PresentersBinder` : PresenterBinder<SearchFragment>() {

    inner class MSearchPresenterBinder : PresenterField<SearchFragment>(
        "mSearchPresenter",
        null,
        SearchPresenter::class.java
    ) {
        /**
         * The cast relies on Moxy passing back the instance created for this field, which is a
         * SearchPresenter.
         */
        override fun bind(target: SearchFragment, presenter: MvpPresenter<*>) {
            target.mSearchPresenter = presenter as SearchPresenter
        }

        override fun providePresenter(delegateProvider: SearchFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }


    override fun getPresenterFields(): List<PresenterField<in SearchFragment>> {
        return mutableListOf<PresenterField<in SearchFragment>>().also { list ->
            list.add(MSearchPresenterBinder())
        }
    }
}
