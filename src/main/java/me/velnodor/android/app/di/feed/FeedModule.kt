/*
 * Supplies FeedPresenter from the social interactor alone, which the surrounding graph must bind
 * because this module does not.
 */
package me.velnodor.android.app.di.feed

import dagger.Module
import dagger.Provides

import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.presenter.FeedPresenter

@Module
class FeedModule {

    @Provides
    fun provideFeedPresenter(socialInteractor: ISocialInteractor): FeedPresenter {
        return FeedPresenter(socialInteractor)
    }
}
