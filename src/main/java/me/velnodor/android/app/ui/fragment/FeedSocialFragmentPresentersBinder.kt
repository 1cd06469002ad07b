/*
 * Tells Moxy about the fragment's single presenter field, mFeedActivityPresenter, which has no tag
 * and has type FeedActivityPresenter. providePresenter supplies the fragment's injected instance,
 * and bind stores the presenter Moxy settles on back into that field.
 */
package me.velnodor.android.app.ui.fragment

import java.util.ArrayList
import me.velnodor.android.app.presentation.presenter.FeedActivityPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `FeedSocialFragment$$PresentersBinder` : PresenterBinder<FeedSocialFragment>() {
  override fun getPresenterFields(): List<PresenterField<in FeedSocialFragment>> {
    val presenters = ArrayList<PresenterField<in FeedSocialFragment>>(1)
    presenters.add(MFeedActivityPresenterBinder())
    return presenters
  }

  inner class MFeedActivityPresenterBinder : PresenterField<FeedSocialFragment>("mFeedActivityPresenter", null, FeedActivityPresenter::class.java) {
    override fun bind(target: FeedSocialFragment, presenter: MvpPresenter<*>) {
      // The cast succeeds because the field was declared with FeedActivityPresenter's class.
      target.mFeedActivityPresenter = presenter as FeedActivityPresenter
    }

    override fun providePresenter(target: FeedSocialFragment): MvpPresenter<*> = target.provideMFeedActivityPresenter()
  }
}
