/*
 * Declares the dialog's one presenter field, mFollowUserPresenter, to Moxy, with no tag and type
 * FollowUserPresenter. providePresenter returns the injected instance, and bind writes the chosen
 * presenter back into the field.
 */
package me.velnodor.android.app.ui.fragment

import java.util.ArrayList
import me.velnodor.android.app.presentation.presenter.FollowUserPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FollowUserFragment$$PresentersBinder` : PresenterBinder<FollowUserFragment>() {
  override fun getPresenterFields(): List<PresenterField<in FollowUserFragment>> {
    val presenters = ArrayList<PresenterField<in FollowUserFragment>>(1)
    presenters.add(MFollowUserPresenterBinder())
    return presenters
  }

  inner class MFollowUserPresenterBinder() : PresenterField<FollowUserFragment>("mFollowUserPresenter", null, FollowUserPresenter::class.java) {
    override fun bind(target: FollowUserFragment, presenter: MvpPresenter<*>) {
      // The cast holds because the field was registered with FollowUserPresenter's class.
      target.mFollowUserPresenter = presenter as FollowUserPresenter
    }

    override fun providePresenter(target: FollowUserFragment): MvpPresenter<*> = target.provideMFollowUserPresenter()
  }
}
