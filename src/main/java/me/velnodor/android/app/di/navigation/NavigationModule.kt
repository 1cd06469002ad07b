package me.velnodor.android.app.di.navigation

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import dagger.Module
import dagger.Provides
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
     */
    @Singleton
    @Provides
    fun createNavigatorHolder(): NavigatorHolder {
        return appCicerone.navigatorHolder
    }

    @Singleton
    @Provides
    fun createRouter(): AppRouter {
        return appCicerone.router as AppRouter
    }

    @Singleton
    @Provides
    fun createLocalNavigatorHolder(): NavigatorHolder {
        return localCicerone.navigatorHolder
    }

    @Singleton
    @Provides
    fun createLocalRouter(): AppRouter {
        return localCicerone.router as AppRouter
    }
}
