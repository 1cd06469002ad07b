/*
 * Provides the main AppRouter through NavigationModule.createRouter, the counterpart of
 * createLocalRouter for the local router; create wraps the constructor.
 */
package me.velnodor.android.app.di.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.velnodor.android.app.navigation.AppRouter;

public final class NavigationModule_ProvideRouterFactory implements Factory<AppRouter> {
    private final NavigationModule module;

    public NavigationModule_ProvideRouterFactory(NavigationModule module) {
        this.module = module;
    }

    @Override
    public AppRouter get() {
        // No caching in this factory: each get() calls createRouter, and a null return throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.createRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppRouter> create(NavigationModule module) {
        return new NavigationModule_ProvideRouterFactory(module);
    }
}
