/*
 * Fills SplashActivity's presenter field on an existing activity by pulling one presenter from the
 * stored provider on each injection.
 */
package me.velnodor.android.app.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.SplashPresenter;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private Provider<SplashPresenter> mSplashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> mSplashPresenterProvider) {
    this.mSplashPresenterProvider = mSplashPresenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each call requests a new value from the provider and overwrites any presenter already in the
    // field.
    injectMSplashPresenter(instance, mSplashPresenterProvider.get());
  }

  /**
   * Static, so the field can be set from outside without a provider. A null instance fails at the
   * assignment.
   */
  public static void injectMSplashPresenter(SplashActivity instance,
      SplashPresenter mSplashPresenter) {
    instance.mSplashPresenter = mSplashPresenter;
  }
}
