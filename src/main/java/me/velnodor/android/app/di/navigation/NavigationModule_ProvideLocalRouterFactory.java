/*
 * Provides the local AppRouter by delegating to NavigationModule.createLocalRouter; create is a
 * static wrapper around the constructor.
 */
package me.velnodor.android.app.di.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.velnodor.android.app.navigation.AppRouter;

public final class NavigationModule_ProvideLocalRouterFactory implements Factory<AppRouter> {
    private final NavigationModule module;

    public NavigationModule_ProvideLocalRouterFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public AppRouter get() {
        // Every call goes back to the module, so whether callers share one router depends on what
        // createLocalRouter returns; null throws NullPointerException.
        return Preconditions.checkNotNull(
                module.createLocalRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppRouter> create(NavigationModule module) {
        return new NavigationModule_ProvideLocalRouterFactory(module);
    }
}
