package me.velnodor.android.app.di.navigation

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import me.velnodor.android.app.navigation.AppRouter

@Module
class NavigationModule {

    /**
     * These are two separate Cicerone instances. Commands sent to one router reach only the
     * navigator set on that same holder.
     */
    private val localCicerone = Cicerone.create(AppRouter())
    private var appCicerone = Cicerone.create(AppRouter())

    /**
     * The fields are created once per module instance, so every call returns the same object.
     * The tab-local router and holder are told apart from the app-wide ones by @Named("local").
     */
    @Singleton
    @Provides
    fun createNavigatorHolder(): NavigatorHolder {
        return appCicerone.getNavigatorHolder()
    }

    @Singleton
    @Provides
    fun createRouter(): AppRouter {
        return appCicerone.router
    }

    @Singleton
    @Provides
    @Named("local")
    fun createLocalNavigatorHolder(): NavigatorHolder {
        return localCicerone.getNavigatorHolder()
    }

    @Singleton
    @Provides
    @Named("local")
    fun createLocalRouter(): AppRouter {
        return localCicerone.router
    }
}
