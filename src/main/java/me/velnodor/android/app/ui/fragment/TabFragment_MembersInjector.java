/*
 * Injects a Cicerone NavigatorHolder and a TabPresenter into a TabFragment from two providers,
 * navigator holder first.
 */
package me.velnodor.android.app.ui.fragment;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.presentation.presenter.TabPresenter;

public final class TabFragment_MembersInjector implements MembersInjector<TabFragment> {
  private Provider<NavigatorHolder> navigatorHolderProvider;

  private Provider<TabPresenter> tabPresenterProvider;

  public TabFragment_MembersInjector(
      Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<TabPresenter> tabPresenterProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.tabPresenterProvider = tabPresenterProvider;
  }

  @Override
  public void injectMembers(TabFragment instance) {
    // Only stores the holder; no navigator is set on it here.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    // If this provider throws, navigatorHolder is already assigned while tabPresenter keeps its
    // old value.
    injectTabPresenter(instance, tabPresenterProvider.get());
  }

  public static void injectNavigatorHolder(TabFragment instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  public static void injectTabPresenter(TabFragment instance,
      TabPresenter tabPresenter) {
    instance.tabPresenter = tabPresenter;
  }
}
