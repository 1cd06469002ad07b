/*
 * Tells Moxy how to fill UsersFragment's presenter. getPresenterFields returns one PresenterField
 * for mUsersPresenter. Its providePresenter gets the instance from the fragment's initPresenter,
 * and bind stores the resulting presenter back into that field.
 */
package me.velnodor.android.app.ui.fragment

import java.util.ArrayList

import me.velnodor.android.app.presentation.presenter.UsersPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `UsersFragment$$PresentersBinder` : PresenterBinder<UsersFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in UsersFragment>> {
        val presenters = ArrayList<PresenterField<in UsersFragment>>(1)

        presenters.add(MUsersPresenterBinder())
        return presenters
    }

    /**
     * The null argument is the presenterId, which is left unset.
     */
    inner class MUsersPresenterBinder : PresenterField<UsersFragment>(
        "mUsersPresenter",
        null,
        UsersPresenter::class.java
    ) {

        override fun bind(view: UsersFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with UsersPresenter as its presenter
            // class.
            view.mUsersPresenter = presenter as UsersPresenter
        }

        override fun providePresenter(delegated: UsersFragment): MvpPresenter<*> {
            return delegated.initPresenter()
        }

    }
}
