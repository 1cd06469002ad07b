package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.FansPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy finds this class by the name FansFragment$$PresentersBinder, so the name must follow the
 * fragment's class name.
 */
class `FansFragment$$PresentersBinder` : PresenterBinder<FansFragment>() {

    override fun getPresenterFields(): List<PresenterField<in FansFragment>> {
        return listOf(FansPresenterBinder())
    }

    /**
     * "fansPresenter" must match the property name in FansFragment. The null argument is the
     * presenterId, which is left unset.
     */
    inner class FansPresenterBinder : PresenterField<FansFragment>(
        "fansPresenter",
        null,
        FansPresenter::class.java
    ) {

        override fun bind(`object`: FansFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of another type is bound.
            `object`.fansPresenter = presenter as FansPresenter
        }

        override fun providePresenter(`object`: FansFragment): MvpPresenter<*> = `object`.createPresenter()

    }

}
