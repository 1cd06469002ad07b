/*
 * Registers ShareProfileFragment's single presenter field with Moxy: one entry for
 * shareProfilePresenter. It obtains the presenter through the fragment's providePresenter and
 * assigns the result back to the field with a cast.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.ShareProfilePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ShareProfileFragment$$PresentersBinder` : PresenterBinder<ShareProfileFragment>() {

    inner class ShareProfilePresenterBinder : PresenterField<ShareProfileFragment>(
        "shareProfilePresenter",
        null,
        ShareProfilePresenter::class.java
    ) {
        override fun bind(target: ShareProfileFragment, presenter: MvpPresenter<*>) {
            target.shareProfilePresenter = presenter as ShareProfilePresenter
        }

        /**
         * Because Moxy obtains the presenter through the fragment, the link assignment in
         * ShareProfileFragment.providePresenter also runs on this path.
         */
        override fun providePresenter(delegateProvider: ShareProfileFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }


    override fun getPresenterFields(): List<PresenterField<in ShareProfileFragment>> {
        return mutableListOf<PresenterField<in ShareProfileFragment>>().also { list ->
            list.add(ShareProfilePresenterBinder())
        }
    }
}
