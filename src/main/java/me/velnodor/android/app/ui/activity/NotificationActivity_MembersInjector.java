/*
 * Fills NotificationActivity's presenter field on an existing activity, taking one presenter from
 * the stored provider per injectMembers call.
 */
package me.velnodor.android.app.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.NotificationPresenter;

public final class NotificationActivity_MembersInjector
    implements MembersInjector<NotificationActivity> {
  private Provider<NotificationPresenter> mNotificationPresenterProvider;

  public NotificationActivity_MembersInjector(
      Provider<NotificationPresenter> mNotificationPresenterProvider) {
    this.mNotificationPresenterProvider = mNotificationPresenterProvider;
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // Requests a fresh value each time. Repeated injection on the same activity overwrites the
    // field.
    injectMNotificationPresenter(instance, mNotificationPresenterProvider.get());
  }

  /**
   * Static, so a prepared presenter can be placed without a provider. A null instance fails with
   * NullPointerException, and a null presenter is written unchanged.
   */
  public static void injectMNotificationPresenter(NotificationActivity instance,
      NotificationPresenter mNotificationPresenter) {
    instance.mNotificationPresenter = mNotificationPresenter;
  }
}
