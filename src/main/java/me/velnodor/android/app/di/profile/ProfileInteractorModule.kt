package me.velnodor.android.app.di.profile

import dagger.Module
import dagger.Provides
import me.velnodor.android.app.domain.interactors.screens.ProfileInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor

@Module
class ProfileInteractorModule {

    /**
     * Unscoped: each consumer of IProfileInteractor gets its own ProfileInteractor from this
     * binding, not a shared one.
     */
    @Provides
    fun provideProfileInteractor(
        productInteractor: IProductInteractor,
        userInfoInteractor: IUserInfoInteractor
    ): IProfileInteractor {
        return ProfileInteractor(
            productInteractor,
            userInfoInteractor
        )
    }
}
