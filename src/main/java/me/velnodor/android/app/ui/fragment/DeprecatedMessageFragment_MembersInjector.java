package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.DeprecatedMessagePresenter;

public final class DeprecatedMessageFragment_MembersInjector implements MembersInjector<DeprecatedMessageFragment> {
  /**
   * Direct field write; deprecatedMessagePresenter must stay non-private and within this package.
   */
  public static void injectDeprecatedMessagePresenter(DeprecatedMessageFragment instance,
      DeprecatedMessagePresenter deprecatedMessagePresenter) {
    instance.deprecatedMessagePresenter = deprecatedMessagePresenter;
  }
}
