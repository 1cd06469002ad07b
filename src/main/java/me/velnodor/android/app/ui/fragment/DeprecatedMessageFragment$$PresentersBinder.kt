/*
 * Links Moxy to the fragment's presenter field. getPresenterFields returns one binder, which gets
 * the presenter from the fragment through getPresenterForBinder and writes the presenter Moxy
 * passes back into deprecatedMessagePresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.DeprecatedMessagePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DeprecatedMessageFragment$$PresentersBinder` : PresenterBinder<DeprecatedMessageFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DeprecatedMessageFragment>> {
        return mutableListOf(DeprecatedMessagePresenterBinder())
    }

    inner class DeprecatedMessagePresenterBinder : PresenterField<DeprecatedMessageFragment>("deprecatedMessagePresenter", null, DeprecatedMessagePresenter::class.java) {
        override fun bind(target: DeprecatedMessageFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing an instance of the class named in the constructor;
            // any other type throws ClassCastException.
            target.deprecatedMessagePresenter = presenter as DeprecatedMessagePresenter
        }

        override fun providePresenter(delegateTag: DeprecatedMessageFragment): MvpPresenter<*> {
            // Reads a lateinit field, so it throws if called before the fragment's onCreate has
            // run injection.
            return delegateTag.getPresenterForBinder()
        }
    }

}
