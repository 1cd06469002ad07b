/*
 * Supplies OneSignal's notification-opened handler by resolving an Android Context, a router, a
 * local router and an analytics manager and passing them to
 * NotificationModule.createNotificationOpenedHandler. The factory holds only the module and four
 * providers, which are read each time get() runs, and create keeps the constructor's argument
 * order.
 */
package me.velnodor.android.app.di.notification;

import android.content.Context;

import com.onesignal.OneSignal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.velnodor.android.app.analytics.IAnalyticManager;
import me.velnodor.android.app.navigation.AppRouter;

public final class NotificationModule_ProvideOpenHelperFactory implements Factory<OneSignal.OSNotificationOpenedHandler> {
    private final NotificationModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppRouter> routerProvider;

    /**
     * Shares its type with routerProvider; the two are told apart only by their constructor
     * position, so reordering those arguments compiles yet swaps the routers the handler receives.
     */
    private final Provider<AppRouter> localRouterProvider;

    private final Provider<IAnalyticManager> analyticManagerProvider;

    public NotificationModule_ProvideOpenHelperFactory(
            NotificationModule module, Provider<Context> contextProvider, Provider<AppRouter> routerProvider,
            Provider<AppRouter> localRouterProvider, Provider<IAnalyticManager> analyticManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.routerProvider = routerProvider;
        this.localRouterProvider = localRouterProvider;
        this.analyticManagerProvider = analyticManagerProvider;
    }

    @Override
    public OneSignal.OSNotificationOpenedHandler get() {
        // Arguments are resolved left to right, context first and analytics manager last, on every
        // call; if a provider throws, the module is never called, and a null handler throws
        // NullPointerException.
        return Preconditions.checkNotNull(
                module.createNotificationOpenedHandler(contextProvider.get(), routerProvider.get(), localRouterProvider.get(),
                        analyticManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OneSignal.OSNotificationOpenedHandler> create(
            NotificationModule module, Provider<Context> contextProvider, Provider<AppRouter> routerProvider,
            Provider<AppRouter> localRouterProvider, Provider<IAnalyticManager> analyticManagerProvider) {
        return new NotificationModule_ProvideOpenHelperFactory(module, contextProvider, routerProvider,
                localRouterProvider, analyticManagerProvider);
    }
}
