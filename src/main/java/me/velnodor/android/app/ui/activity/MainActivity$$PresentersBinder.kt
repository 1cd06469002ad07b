package me.velnodor.android.app.ui.activity

import me.velnodor.android.app.presentation.presenter.MainPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for MainActivity, with a single presenter field.
 */
class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> {
        return mutableListOf(MainPresenterBinder())
    }

    /**
     * The name must match the property mainPresenter in the activity.
     */
    inner class MainPresenterBinder : PresenterField<MainActivity>("mainPresenter", null, MainPresenter::class.java) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            target.mainPresenter = presenter as MainPresenter
        }

        override fun providePresenter(delegateTag: MainActivity): MvpPresenter<*> {
            return delegateTag.getPresenter()
        }
    }

}
