/*
 * Binds the Moxy presenter field of UserListFragment. The single PresenterField returned lets Moxy
 * create the presenter through the fragment and assign it back to mUserListPresenter.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.UserListPresenter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `UserListFragment$$PresentersBinder` : PresenterBinder<UserListFragment>() {

    /**
     * Binds the field named "mUserListPresenter", with no presenterId, to presenter type
     * UserListPresenter.
     */
    class MUserListPresenterBinder : PresenterField<UserListFragment>("mUserListPresenter", null, UserListPresenter::class.java) {

        override fun bind(target: UserListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because Moxy passes the instance that providePresenter built.
            target.mUserListPresenter = presenter as UserListPresenter
        }

        override fun providePresenter(delegateProvider: UserListFragment): MvpPresenter<*> {
            // Delegates to the fragment's @ProvidePresenter method, so Moxy keeps the injected
            // presenter with its bundle arguments set.
            return delegateProvider.providePresenterWithArguments()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in UserListFragment>> {
        return mutableListOf(MUserListPresenterBinder())
    }
}
