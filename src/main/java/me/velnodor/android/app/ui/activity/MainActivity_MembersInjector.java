/*
 * Sets three fields on an existing MainActivity: the navigator holder, the settings repository and
 * the presenter, each taken from its own stored provider. injectMembers calls the three static
 * setters in a fixed order and requests each value just before writing it. The static setters can
 * also be called on their own to place a ready value without any provider.
 */
package me.velnodor.android.app.ui.activity;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.velnodor.android.app.domain.repositories.ISettingsRepository;
import me.velnodor.android.app.presentation.presenter.MainPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private Provider<NavigatorHolder> navigatorHolderProvider;

  private Provider<ISettingsRepository> settingsRepositoryProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(Provider<NavigatorHolder> navigatorHolderProvider,
      Provider<ISettingsRepository> settingsRepositoryProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is queried only when its own field is about to be set. If the settings
    // repository provider throws, the navigator holder is already written and the presenter stays
    // unset.
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  /**
   * Plain field write with no checks. The activity's field must be visible from this package for
   * the assignment to compile.
   */
  public static void injectNavigatorHolder(MainActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }

  /**
   * Stores whatever repository is passed, null included. Calling it again replaces the earlier
   * value.
   */
  public static void injectSettingsRepository(MainActivity instance,
      ISettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  /**
   * Runs last in injectMembers, so the presenter is set only after both other fields are in place.
   */
  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}
