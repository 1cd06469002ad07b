/*
 * Gives a DeprecatedMessageFragment its presenter, taken from a single provider when injectMembers
 * runs rather than when this injector is built.
 */
package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.DeprecatedMessagePresenter;

public final class DeprecatedMessageFragment_MembersInjector implements MembersInjector<DeprecatedMessageFragment> {
  private Provider<DeprecatedMessagePresenter> deprecatedMessagePresenterProvider;

  public DeprecatedMessageFragment_MembersInjector(
      Provider<DeprecatedMessagePresenter> deprecatedMessagePresenterProvider) {
    this.deprecatedMessagePresenterProvider = deprecatedMessagePresenterProvider;
  }

  @Override
  public void injectMembers(DeprecatedMessageFragment instance) {
    injectDeprecatedMessagePresenter(instance, deprecatedMessagePresenterProvider.get());
  }

  /**
   * Public and static, so a caller that already holds a presenter can set the field without the
   * provider. Any value, including null, is stored as given.
   */
  public static void injectDeprecatedMessagePresenter(DeprecatedMessageFragment instance,
      DeprecatedMessagePresenter deprecatedMessagePresenter) {
    instance.deprecatedMessagePresenter = deprecatedMessagePresenter;
  }
}
