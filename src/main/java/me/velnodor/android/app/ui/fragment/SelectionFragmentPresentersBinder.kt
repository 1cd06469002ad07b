/*
 * Lets Moxy handle the fragment's one presenter field: it creates the presenter by calling
 * initPresenterFromArguments and then writes it into selectionPresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.SelectionPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SelectionFragment$$PresentersBinder` : PresenterBinder<SelectionFragment>() {

    inner class SelectionPresenterBinder : PresenterField<SelectionFragment>(
        "selectionPresenter", null, SelectionPresenter::class.java) {
        /**
         * Casts without a check, so only a SelectionPresenter may be passed.
         */
        override fun bind(target: SelectionFragment, presenter: MvpPresenter<*>) {
            target.selectionPresenter = presenter as SelectionPresenter
        }

        override fun providePresenter(target: SelectionFragment): MvpPresenter<*> {
            return target.initPresenterFromArguments()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelectionFragment>> {
        // The list has one entry, matching the single presenter field.
        val presenterFields = ArrayList<PresenterField<in SelectionFragment>>(1)
        presenterFields.add(SelectionPresenterBinder())
        return presenterFields
    }
}
