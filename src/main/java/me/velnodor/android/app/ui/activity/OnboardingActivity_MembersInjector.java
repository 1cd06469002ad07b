/*
 * Fills OnboardingActivity's presenter field on an existing activity by taking one presenter from
 * the stored provider and assigning it directly.
 */
package me.velnodor.android.app.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.OnboardingPresenter;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private Provider<OnboardingPresenter> mOnboardingPresenterProvider;

  public OnboardingActivity_MembersInjector(
      Provider<OnboardingPresenter> mOnboardingPresenterProvider) {
    this.mOnboardingPresenterProvider = mOnboardingPresenterProvider;
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The provider is asked again on every call. Injecting twice replaces the first presenter with
    // the second.
    injectMOnboardingPresenter(instance, mOnboardingPresenterProvider.get());
  }

  /**
   * Static, so callers may set the field with a presenter they already have. A null instance
   * throws NullPointerException, and a null presenter is stored as given.
   */
  public static void injectMOnboardingPresenter(OnboardingActivity instance,
      OnboardingPresenter mOnboardingPresenter) {
    instance.mOnboardingPresenter = mOnboardingPresenter;
  }
}
