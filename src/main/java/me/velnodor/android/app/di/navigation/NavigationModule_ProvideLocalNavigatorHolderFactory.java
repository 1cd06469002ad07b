/*
 * Hands out the local NavigatorHolder from NavigationModule.createLocalNavigatorHolder; instances
 * of this factory come from its public constructor.
 */
package me.velnodor.android.app.di.navigation;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideLocalNavigatorHolderFactory implements Factory<NavigatorHolder> {
  private NavigationModule module;

  public NavigationModule_ProvideLocalNavigatorHolderFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigatorHolder get() {
    // The module is called on every get(), and a null holder throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createLocalNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
