/*
 * Provides a MustMatchPresenter that has no dependencies, scoped with MatchScope to match
 * MustMatchComponent's annotation.
 */
package me.velnodor.android.app.di.mustmatch

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.di.scopes.MatchScope
import me.velnodor.android.app.presentation.presenter.MustMatchPresenter

@Module
class MustMatchModule {
    @Provides
    @MatchScope
    fun createMustMatchPresenter(): MustMatchPresenter {
        return MustMatchPresenter()
    }
}
