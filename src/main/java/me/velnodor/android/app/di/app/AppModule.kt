/*
 * Feeds the Context passed in at graph creation into the graph for any provider that needs one.
 */
package me.velnodor.android.app.di.app

import android.content.Context

import dagger.Module
import dagger.Provides

@Module
class AppModule(private val context: Context) {

    @Provides
    fun getContext(): Context {
        return context
    }

}
