/*
 * Connects a StreamingsListFragment to its presenter through Moxy. The single field's
 * providePresenter delegates creation to the fragment's createPresenter. Its bind writes the
 * presenter into the fragment's streamingsPresenter property.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.StreamingsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for StreamingsListFragment, with a single presenter field.
 */
class `StreamingsListFragment$$PresentersBinder` : PresenterBinder<StreamingsListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in StreamingsListFragment>> {
        // A new binder object is built on every call, and the list has only this one field.
        return mutableListOf(StreamingsPresenterBinder())
    }

    /**
     * The name must match the property streamingsPresenter in the fragment.
     */
    inner class StreamingsPresenterBinder : PresenterField<StreamingsListFragment>("streamingsPresenter", null, StreamingsPresenter::class.java) {
        override fun bind(target: StreamingsListFragment, presenter: MvpPresenter<*>) {
            // A presenter of any type other than StreamingsPresenter makes this cast throw
            // ClassCastException.
            target.streamingsPresenter = presenter as StreamingsPresenter
        }

        override fun providePresenter(delegateTag: StreamingsListFragment): MvpPresenter<*> {
            // Construction stays in the fragment, so the binder needs no knowledge of the
            // presenter's dependencies.
            return delegateTag.createPresenter()
        }
    }

}
