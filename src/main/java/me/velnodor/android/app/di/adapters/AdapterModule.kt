/*
 * Supplies the four UI list adapters to the Dagger graph, each built with its no-argument
 * constructor.
 */
package me.velnodor.android.app.di.adapters

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.ui.adapter.ChangeStatusAdapter
import me.velnodor.android.app.ui.adapter.CounterAdapter
import me.velnodor.android.app.ui.adapter.LanguageAdapter
import me.velnodor.android.app.ui.adapter.StoreAdapter

@Module
class AdapterModule {

    /**
     * These providers have no scope annotation, so Dagger calls them for every injection and no
     * two injection sites share one adapter instance.
     */
    @Provides
    fun provideStoreAdapter(): StoreAdapter = StoreAdapter()

    @Provides
    fun provideCounterAdapter(): CounterAdapter = CounterAdapter()

    @Provides
    fun provideLanguageAdapter(): LanguageAdapter = LanguageAdapter()

    @Provides
    fun provideChangeStatusAdapter(): ChangeStatusAdapter = ChangeStatusAdapter()

}
