/*
 * Tells Moxy that InsightsFragment has one presenter field: tag "insightsPresenter", no
 * presenterId, type InsightsPresenter. providePresenter calls the fragment's
 * providePresenterWithArgs, so the injected presenter receives the profile id and uri before use.
 * bind then stores the presenter Moxy supplies in the fragment's insightsPresenter field.
 */
package me.velnodor.android.app.ui.fragment

import java.util.ArrayList
import me.velnodor.android.app.presentation.presenter.InsightsPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InsightsFragment$$PresentersBinder` : PresenterBinder<InsightsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in InsightsFragment>> {
        return ArrayList<PresenterField<in InsightsFragment>>(1).apply {
            add(InsightsPresenterBinder())
        }
    }

    inner class InsightsPresenterBinder : PresenterField<InsightsFragment>(
        "insightsPresenter",  // tag
        null,  // presenterId
        InsightsPresenter::class.java
    ) {
        override fun bind(target: InsightsFragment, presenter: MvpPresenter<*>) {
            target.insightsPresenter = presenter as InsightsPresenter
        }

        override fun providePresenter(delegateTag: InsightsFragment): MvpPresenter<*> {
            return delegateTag.providePresenterWithArgs()
        }
    }
}
