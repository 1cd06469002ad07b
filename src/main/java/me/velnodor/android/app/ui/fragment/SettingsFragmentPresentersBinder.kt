/*
 * Moxy binder for SettingsFragment that lists its one presenter field. providePresenter takes the
 * instance from createPresenter, and bind stores the presenter Moxy hands back into
 * mSettingsPresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.SettingsPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SettingsFragment$$PresentersBinder` : PresenterBinder<SettingsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SettingsFragment>> {
        return mutableListOf(MSettingsPresenterBinder())
    }

    inner class MSettingsPresenterBinder : PresenterField<SettingsFragment>("mSettingsPresenter", null, SettingsPresenter::class.java) {

        override fun bind(target: SettingsFragment, presenter: MvpPresenter<*>) {
            // The cast expects Moxy to pass back the SettingsPresenter type declared above.
            target.mSettingsPresenter = presenter as SettingsPresenter
        }

        override fun providePresenter(delegateView: SettingsFragment): MvpPresenter<*> {
            return delegateView.createPresenter()
        }
    }
}
