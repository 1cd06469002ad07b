package me.velnodor.android.app.ui.fragment;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import me.velnodor.android.app.presentation.presenter.TabPresenter;

public final class TabFragment_MembersInjector implements MembersInjector<TabFragment> {
  /**
   * Stores the Cicerone NavigatorHolder directly on the fragment; no null check is made.
   */
  public static void injectNavigatorHolder(TabFragment instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  /**
   * tabPresenter must stay non-private and in this package.
   */
  public static void injectTabPresenter(TabFragment instance,
      TabPresenter tabPresenter) {
    instance.tabPresenter = tabPresenter;
  }
}
