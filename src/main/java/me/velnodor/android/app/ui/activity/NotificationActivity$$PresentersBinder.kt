/*
 * Lets Moxy attach a NotificationPresenter to NotificationActivity: the activity's
 * providePresenter supplies the presenter, and bind writes it into the activity's
 * mNotificationPresenter property.
 */
package me.velnodor.android.app.ui.activity

import me.velnodor.android.app.presentation.presenter.NotificationPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder for NotificationActivity, with a single presenter field.
 */
class `NotificationActivity$$PresentersBinder` : PresenterBinder<NotificationActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NotificationActivity>> {
        return mutableListOf(MNotificationPresenterBinder())
    }

    /**
     * The name must match the property mNotificationPresenter in the activity.
     */
    inner class MNotificationPresenterBinder : PresenterField<NotificationActivity>("mNotificationPresenter", null, NotificationPresenter::class.java) {
        override fun bind(target: NotificationActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for any presenter that is not a
            // NotificationPresenter.
            target.mNotificationPresenter = presenter as NotificationPresenter
        }

        override fun providePresenter(delegateTag: NotificationActivity): MvpPresenter<*> {
            // Creation is left to the activity, so whatever this method returns is the instance
            // that is passed to bind.
            return delegateTag.providePresenter()
        }
    }

}
