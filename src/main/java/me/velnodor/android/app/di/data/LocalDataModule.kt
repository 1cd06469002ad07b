package me.velnodor.android.app.di.data

import android.content.Context
import dagger.Module
import dagger.Provides
import me.velnodor.android.app.data.AuthManagerImpl
import me.velnodor.android.app.data.IAuthManager
import me.velnodor.android.app.data.SharedPrefs
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.data.resources.ResourceManager

@Module
class LocalDataModule {

    @Provides
    fun provideAuthManager(sharedPrefs: SharedPrefs): IAuthManager = AuthManagerImpl(sharedPrefs)

    /**
     * MODE_PRIVATE limits the file to this app. This provider has no scope annotation, but
     * DaggerAppComponent caches its result, so the whole app shares one SharedPrefs.
     */
    @Provides
    fun provideSharedPrefs(context: Context) =
        SharedPrefs(context.getSharedPreferences("pref_data", Context.MODE_PRIVATE))

    @Provides
    fun provideResourceManager(context: Context): IResourceManager = ResourceManager(context)
}
