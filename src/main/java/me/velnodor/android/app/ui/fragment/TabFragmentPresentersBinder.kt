/*
 * Links TabFragment's tabPresenter property to Moxy: getPresenterFields lists one field,
 * providePresenter obtains the instance through initPresenter, and bind writes Moxy's instance
 * back to the fragment.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.TabPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TabFragment$$PresentersBinder` : PresenterBinder<TabFragment>() {

    /**
     * The field name must match the TabFragment property. The presenterId is null.
     */
    inner class TabPresenterBinder : PresenterField<TabFragment>(
        "tabPresenter",
        null,
        TabPresenter::class.java
    ) {
        override fun bind(fragment: TabFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes anything other than a
            // TabPresenter.
            fragment.tabPresenter = presenter as TabPresenter
        }

        override fun providePresenter(fragment: TabFragment): MvpPresenter<*> {
            return fragment.initPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in TabFragment>> {
        return mutableListOf(
            TabPresenterBinder()
        )
    }
}
