package me.velnodor.android.app.ui.fragment;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.LanguageListPresenter;
import me.velnodor.android.app.ui.adapter.LanguageAdapter;

public final class LanguageListFragment_MembersInjector implements MembersInjector<LanguageListFragment> {
  /**
   * Writes a LanguageAdapter into the field named languagesAdapter, with no null check.
   */
  public static void injectLanguageAdapter(LanguageListFragment instance,
      LanguageAdapter languagesAdapter) {
    instance.languagesAdapter = languagesAdapter;
  }

  /**
   * mLanguageListPresenter must stay non-private and in this package.
   */
  public static void injectLanguageListPresenter(LanguageListFragment instance,
      LanguageListPresenter mLanguageListPresenter) {
    instance.mLanguageListPresenter = mLanguageListPresenter;
  }
}
