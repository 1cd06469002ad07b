/*
 * Lets Moxy create a StoreSettingsFragment's presenter and hand it back to the fragment. Moxy
 * reads the field list and asks each field for a presenter through providePresenter, which defers
 * to the fragment's createPresenter. bind then stores the result in the fragment's
 * storeSettingsPresenter property.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.StoreSettingsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for StoreSettingsFragment, with a single presenter field.
 */
class `StoreSettingsFragment$$PresentersBinder` : PresenterBinder<StoreSettingsFragment>() {

    /**
     * The list holds a single field, so one presenter is bound per fragment; each call builds a
     * new binder object.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in StoreSettingsFragment>> {
        return mutableListOf(StoreSettingsPresenterBinder())
    }

    /**
     * The name must match the property storeSettingsPresenter in the fragment.
     */
    inner class StoreSettingsPresenterBinder : PresenterField<StoreSettingsFragment>("storeSettingsPresenter", null, StoreSettingsPresenter::class.java) {
        override fun bind(target: StoreSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds for the presenter that providePresenter built; any other presenter
            // type would throw ClassCastException.
            target.storeSettingsPresenter = presenter as StoreSettingsPresenter
        }

        override fun providePresenter(delegateTag: StoreSettingsFragment): MvpPresenter<*> {
            // The fragment builds its own presenter.
            return delegateTag.createPresenter()
        }
    }

}
