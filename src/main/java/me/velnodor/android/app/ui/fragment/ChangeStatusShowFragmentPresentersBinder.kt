/*
 * Registers ChangeStatusShowFragment's single presenter field with Moxy under the tag
 * "changeStatusPresenter" and no presenter id. Moxy gets the instance from the fragment's
 * providePresenter, which returns the injected presenter. bind then stores the attached presenter
 * back into that field.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.ChangeStatusShowPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ChangeStatusShowFragment$$PresentersBinder` : PresenterBinder<ChangeStatusShowFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ChangeStatusShowFragment>> {
        val list: MutableList<PresenterField<in ChangeStatusShowFragment>> =
            ArrayList(1)
        list.add(ChangeStatusPresenterBinder())
        return list
    }

    inner class ChangeStatusPresenterBinder :
        PresenterField<ChangeStatusShowFragment>("changeStatusPresenter", null, ChangeStatusShowPresenter::class.java) {
        override fun bind(
            delegateTarget: ChangeStatusShowFragment,
            presenter: MvpPresenter<*>,
        ) {
            // The cast matches the ChangeStatusShowPresenter class declared for this field.
            delegateTarget.changeStatusPresenter = (presenter as ChangeStatusShowPresenter)
        }

        override fun providePresenter(delegateTarget: ChangeStatusShowFragment): MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
