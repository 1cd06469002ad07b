/*
 * Links Moxy to the fragment's presenter field. The single binder gets the presenter from
 * EnterUriFragment.getPresenterForBinder and writes the presenter Moxy passes back into
 * mEnterUriPresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.EnterUriPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EnterUriFragment$$PresentersBinder` : PresenterBinder<EnterUriFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in EnterUriFragment>> {
        return mutableListOf(MEnterUriPresenterBinder())
    }

    inner class MEnterUriPresenterBinder : PresenterField<EnterUriFragment>("mEnterUriPresenter", null, EnterUriPresenter::class.java) {
        override fun bind(target: EnterUriFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any other type.
            target.mEnterUriPresenter = presenter as EnterUriPresenter
        }

        override fun providePresenter(delegateTag: EnterUriFragment): MvpPresenter<*> {
            // Needs the fragment's lateinit field to be injected already, which onCreate does
            // before super.onCreate.
            return delegateTag.getPresenterForBinder()
        }
    }

}
