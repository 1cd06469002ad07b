/*
 * Registers the fragment's one presenter field, mFindFriendsPresenter, which has no tag and has
 * type FindFriendsPresenter. Moxy gets the injected instance through providePresenter. bind then
 * assigns the resulting presenter back to the field.
 */
package me.velnodor.android.app.ui.fragment

import java.util.ArrayList
import me.velnodor.android.app.presentation.presenter.FindFriendsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FindFriendsFragment$$PresentersBinder` : PresenterBinder<FindFriendsFragment>() {
  override fun getPresenterFields(): List<PresenterField<in FindFriendsFragment>> {
    val presenters = ArrayList<PresenterField<in FindFriendsFragment>>(1)
    presenters.add(MFindFriendsPresenterBinder())
    return presenters
  }

  inner class MFindFriendsPresenterBinder() : PresenterField<FindFriendsFragment>("mFindFriendsPresenter", null, FindFriendsPresenter::class.java) {
    override fun bind(target: FindFriendsFragment, presenter: MvpPresenter<*>) {
      // The cast holds because the field was declared with FindFriendsPresenter's class.
      target.mFindFriendsPresenter = presenter as FindFriendsPresenter
    }

    override fun providePresenter(target: FindFriendsFragment): MvpPresenter<*> = target.provideMFindFriendsPresenter()
  }
}
