/*
 * Tells Moxy that AuthFragment has one presenter field, mAuthPresenter, with no tag. It gets the
 * instance from the fragment's providePresenter, then writes the cast presenter back into that
 * field.
 */
package me.velnodor.android.app.ui.fragment

import me.velnodor.android.app.presentation.presenter.AuthPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `AuthFragment$$PresentersBinder` : PresenterBinder<AuthFragment>() {

    override fun getPresenterFields(): List<PresenterField<in AuthFragment>> {
        val mAuthPresenterBinder = MAuthPresenterBinder()

        return ArrayList<PresenterField<in AuthFragment>>(1).apply {
            add(mAuthPresenterBinder)
        }
    }

    inner class MAuthPresenterBinder : PresenterField<AuthFragment>(
        "mAuthPresenter", null, AuthPresenter::class.java
    ) {
        override fun bind(target: AuthFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over anything other than an
            // AuthPresenter.
            target.mAuthPresenter = presenter as AuthPresenter
        }

        override fun providePresenter(delegateTarget: AuthFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
