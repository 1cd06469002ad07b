/*
 * Binds each domain repository interface to its implementation, built from the network services,
 * shared preferences, the auth manager and the Android Context. Thirteen of the fourteen
 * repositories take the MustApiService qualified with @RemoteData. The Teletype repository alone
 * takes the TeletypeApiService qualified with @TeletypeData, so the two qualifiers select separate
 * service bindings. Every method returns the interface type, so consumers request the I-prefixed
 * repository interfaces, not the implementation classes.
 */
package me.velnodor.android.app.di.repository

import android.content.Context
import dagger.Module
import dagger.Provides
import me.velnodor.android.app.data.IAuthManager
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.SharedPrefs
import me.velnodor.android.app.data.TeletypeApiService
import me.velnodor.android.app.di.data.RemoteData
import me.velnodor.android.app.di.data.TeletypeData
import me.velnodor.android.app.domain.repositories.IAccountRepository
import me.velnodor.android.app.domain.repositories.IAuthRepository
import me.velnodor.android.app.domain.repositories.ICollectionsRepository
import me.velnodor.android.app.domain.repositories.IContactsRepository
import me.velnodor.android.app.domain.repositories.IDataRepository
import me.velnodor.android.app.domain.repositories.IDiscussionsRepository
import me.velnodor.android.app.domain.repositories.IFilesRepository
import me.velnodor.android.app.domain.repositories.IPersonRepository
import me.velnodor.android.app.domain.repositories.IProductRepository
import me.velnodor.android.app.domain.repositories.ISearchRepository
import me.velnodor.android.app.domain.repositories.ISettingsRepository
import me.velnodor.android.app.domain.repositories.ISocialRepository
import me.velnodor.android.app.domain.repositories.ITeletypeRepository
import me.velnodor.android.app.domain.repositories.IUserInfoRepository
import me.velnodor.android.app.repositories.AccountRepositoryImpl
import me.velnodor.android.app.repositories.AuthRepositoryImpl
import me.velnodor.android.app.repositories.CollectionsRepositoryImpl
import me.velnodor.android.app.repositories.ContactsRepository
import me.velnodor.android.app.repositories.DataRepositoryImpl
import me.velnodor.android.app.repositories.DiscussionRepository
import me.velnodor.android.app.repositories.FilesRepositoryImpl
import me.velnodor.android.app.repositories.PersonRepositoryImpl
import me.velnodor.android.app.repositories.ProductRepositoryImpl
import me.velnodor.android.app.repositories.SearchRepositoryImpl
import me.velnodor.android.app.repositories.SettingsRepositoryImpl
import me.velnodor.android.app.repositories.SocialRepositoryImpl
import me.velnodor.android.app.repositories.TeletypeRepositoryImpl
import me.velnodor.android.app.repositories.UserInfoRepositoryImpl

/**
 * No binding here has a scope annotation, but DaggerAppComponent caches every repository, so
 * all consumers share one instance of each.
 */
@Module
class RepositoryModule {

    @Provides
    fun provideAccountRepository(
        @RemoteData apiService: MustApiService,
        sharedPrefs: SharedPrefs,
        appContext: Context
    ): IAccountRepository {
        return AccountRepositoryImpl(apiService, sharedPrefs)
    }

    @Provides
    fun provideAuthRepository(
        @RemoteData apiService: MustApiService,
        sharedPrefs: SharedPrefs,
        authManager: IAuthManager
    ): IAuthRepository {
        return AuthRepositoryImpl(apiService, sharedPrefs, authManager)
    }

    @Provides
    fun provideCollectionsRepository(@RemoteData apiService: MustApiService): ICollectionsRepository {
        return CollectionsRepositoryImpl(apiService)
    }

    /**
     * Context comes first here but second for FilesRepositoryImpl below; each call follows its own
     * constructor's parameter order, so the two cannot be aligned without checking both
     * constructors.
     */
    @Provides
    fun provideContactsRepository(
        appContext: Context,
        @RemoteData apiService: MustApiService
    ): IContactsRepository {
        return ContactsRepository(appContext, apiService)
    }

    @Provides
    fun provideDataRepository(@RemoteData apiService: MustApiService): IDataRepository {
        return DataRepositoryImpl(apiService)
    }

    @Provides
    fun provideDiscussionsRepository(@RemoteData apiService: MustApiService): IDiscussionsRepository {
        return DiscussionRepository(apiService)
    }

    @Provides
    fun provideFilesRepository(
        @RemoteData apiService: MustApiService,
        context: Context
    ): IFilesRepository {
        return FilesRepositoryImpl(apiService, context)
    }

    @Provides
    fun providePersonRepository(@RemoteData apiService: MustApiService): IPersonRepository {
        return PersonRepositoryImpl(apiService)
    }

    @Provides
    fun provideProductRepository(@RemoteData apiService: MustApiService): IProductRepository {
        return ProductRepositoryImpl(apiService)
    }

    @Provides
    fun provideSearchRepository(@RemoteData apiService: MustApiService): ISearchRepository {
        return SearchRepositoryImpl(apiService)
    }

    /**
     * This is the one binding that passes the service, shared preferences and Context together to
     * its implementation.
     */
    @Provides
    fun provideSettingsRepository(
        @RemoteData apiService: MustApiService,
        sharedPrefs: SharedPrefs,
        appContext: Context
    ): ISettingsRepository {
        return SettingsRepositoryImpl(apiService, sharedPrefs, appContext)
    }

    /**
     * Social takes the same pair, service then shared preferences, as the account and user-info
     * bindings.
     */
    @Provides
    fun provideSocialRepository(
        @RemoteData apiService: MustApiService,
        sharedPrefs: SharedPrefs
    ): ISocialRepository {
        return SocialRepositoryImpl(apiService, sharedPrefs)
    }

    @Provides
    fun provideTeletypeRepository(@TeletypeData apiService: TeletypeApiService): ITeletypeRepository {
        return TeletypeRepositoryImpl(apiService)
    }

    /**
     * SharedPrefs reaches five repositories through this module: account, auth, settings, social
     * and this user-info one.
     */
    @Provides
    fun provideUserInfoRepository(
        @RemoteData apiService: MustApiService,
        sharedPrefs: SharedPrefs
    ): IUserInfoRepository {
        return UserInfoRepositoryImpl(apiService, sharedPrefs)
    }
}
