package me.velnodor.android.app.di.utils

import android.content.Context
import dagger.Module
import dagger.Provides
import me.velnodor.android.app.utils.FileUtils
import me.velnodor.android.app.utils.PostfixTextUtil

@Module
class UtilsModule {
    /**
     * No scope annotation, but DaggerAppComponent caches the FileUtils built from the bound
     * Context, so the app shares one.
     */
    @Provides
    fun provideFileUtils(context: Context) = FileUtils(context)

    @Provides
    fun providePostfixTextUtil(context: Context) = PostfixTextUtil(context)
}
