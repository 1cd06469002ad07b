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
     * No scope annotation, but DaggerAppComponent caches the ProfileInteractor per
     * ProfileComponent, so every presenter built there shares it.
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
