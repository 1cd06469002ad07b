/*
 * Provides the NavigatorHolder from NavigationModule.createNavigatorHolder, a different module
 * method from createLocalNavigatorHolder, which supplies the local holder; create wraps the
 * constructor.
 */
package me.velnodor.android.app.di.navigation;

import com.github.terrakok.cicerone.NavigatorHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideNavigatorHolderFactory implements Factory<NavigatorHolder> {
    private final NavigationModule module;

    public NavigationModule_ProvideNavigatorHolderFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public NavigatorHolder get() {
        // The module is called anew on each get(); a null result is turned into a
        // NullPointerException instead of being passed on.
        return Preconditions.checkNotNull(
                module.createNavigatorHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NavigatorHolder> create(NavigationModule module) {
        return new NavigationModule_ProvideNavigatorHolderFactory(module);
    }
}
