/*
 * Binds each presentation-layer interactor interface to its domain implementation, so consumers
 * depend only on the interfaces. Dagger calls each method with arguments resolved by type, mostly
 * repository interfaces. Every one of those types needs a binding in the same graph, or code
 * generation fails. Only the product interactor depends on another binding from this module: it
 * takes IFirebaseAnalyticInteractor, so Dagger builds that first. Every method is marked
 * @Singleton, which ties the module to a component carrying that scope.
 */
package me.velnodor.android.app.di.interactors

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.data.SharedPrefs
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.domain.interactors.AccountInteractor
import me.velnodor.android.app.domain.interactors.AuthInteractor
import me.velnodor.android.app.domain.interactors.CollectionInteractor
import me.velnodor.android.app.domain.interactors.ContactsInteractor
import me.velnodor.android.app.domain.interactors.DataInteractor
import me.velnodor.android.app.domain.interactors.DiscussionInteractor
import me.velnodor.android.app.domain.interactors.FirebaseAnalyticInteractor
import me.velnodor.android.app.domain.interactors.PersonInteractor
import me.velnodor.android.app.domain.interactors.ProductInteractor
import me.velnodor.android.app.domain.interactors.SearchInteractor
import me.velnodor.android.app.domain.interactors.SettingsInteractor
import me.velnodor.android.app.domain.interactors.SocialInteractor
import me.velnodor.android.app.domain.interactors.TeletypeInteractor
import me.velnodor.android.app.domain.interactors.UserInfoInteractor
import me.velnodor.android.app.domain.repositories.IAccountRepository
import me.velnodor.android.app.domain.repositories.IAuthRepository
import me.velnodor.android.app.domain.repositories.ICollectionsRepository
import me.velnodor.android.app.domain.repositories.IContactsRepository
import me.velnodor.android.app.domain.repositories.IDataRepository
import me.velnodor.android.app.domain.repositories.IDiscussionsRepository
import me.velnodor.android.app.domain.repositories.IPersonRepository
import me.velnodor.android.app.domain.repositories.IProductRepository
import me.velnodor.android.app.domain.repositories.ISearchRepository
import me.velnodor.android.app.domain.repositories.ISettingsRepository
import me.velnodor.android.app.domain.repositories.ISocialRepository
import me.velnodor.android.app.domain.repositories.ITeletypeRepository
import me.velnodor.android.app.domain.repositories.IUserInfoRepository
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import me.velnodor.android.app.presentation.interactors.ICollectionInteractor
import me.velnodor.android.app.presentation.interactors.IContactsInteractor
import me.velnodor.android.app.presentation.interactors.IDataInteractor
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor
import me.velnodor.android.app.presentation.interactors.IFirebaseAnalyticInteractor
import me.velnodor.android.app.presentation.interactors.IPersonInteractor
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.ISearchInteractor
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.interactors.ITeletypeInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor

/**
 * Holds no state and has a no-argument constructor, so Dagger can create the module itself when
 * none is supplied.
 */
@Module
class InteractorModule {
    /**
     * The return type is the interface, so injection sites must ask for IContactsInteractor; a
     * request for ContactsInteractor itself is not served by this method.
     */
    @Provides
    @Singleton
    fun createContactsInteractor(
            contactsRepository: IContactsRepository,
            accountRepository: IAccountRepository): IContactsInteractor {
        // Also takes IAccountRepository, a dependency shared with the account, auth and user-info
        // providers below.
        return ContactsInteractor(contactsRepository, accountRepository)
    }

    @Provides
    @Singleton
    fun createAccountInteractor(
            accountRepository: IAccountRepository): IAccountInteractor {
        return AccountInteractor(accountRepository)
    }

    /**
     * Needs three repositories, and two of them, account and settings, are the same types the
     * user-info provider takes.
     */
    @Provides
    @Singleton
    fun createAuthInteractor(authRepository: IAuthRepository,
                             accountRepository: IAccountRepository,
                             settingsRepository: ISettingsRepository): IAuthInteractor {
        // The arguments are passed in the order the AuthInteractor constructor expects: auth, then
        // account, then settings.
        return AuthInteractor(authRepository, accountRepository, settingsRepository)
    }

    /**
     * The collection, data, discussion, person, search, teletype and social interactors follow one
     * pattern: each wraps exactly one repository and nothing else.
     */
    @Provides
    @Singleton
    fun createCollectionInteractor(
            collectionsRepository: ICollectionsRepository): ICollectionInteractor {
        return CollectionInteractor(collectionsRepository)
    }

    @Provides
    @Singleton
    fun createDataInteractor(
            dataRepository: IDataRepository): IDataInteractor {
        return DataInteractor(dataRepository)
    }

    @Provides
    @Singleton
    fun createDiscussionInteractor(
            discussionsRepository: IDiscussionsRepository): IDiscussionInteractor {
        return DiscussionInteractor(discussionsRepository)
    }

    /**
     * This is the only provider here that takes no repository; it combines the analytics manager
     * with SharedPrefs instead.
     */
    @Provides
    @Singleton
    fun createFirebaseAnalyticInteractor(
            analyticManager: IAnalyticManager,
            sharedPrefs: SharedPrefs): IFirebaseAnalyticInteractor {
        return FirebaseAnalyticInteractor(analyticManager, sharedPrefs)
    }

    @Provides
    @Singleton
    fun createPersonInteractor(
            personRepository: IPersonRepository): IPersonInteractor {
        return PersonInteractor(personRepository)
    }

    /**
     * Mixes three repositories with an interactor, so IFirebaseAnalyticInteractor must be
     * resolvable before this can run; here it comes from createFirebaseAnalyticInteractor above.
     */
    @Provides
    @Singleton
    fun createProductInteractor(productRepository: IProductRepository,
                                userInfoRepository: IUserInfoRepository,
                                authRepository: IAuthRepository,
                                firebaseAnalyticInteractor: IFirebaseAnalyticInteractor): IProductInteractor {
        // The argument order follows ProductInteractor's constructor: the product, user-info and
        // auth repositories, then the analytics interactor.
        return ProductInteractor(productRepository, userInfoRepository, authRepository, firebaseAnalyticInteractor)
    }

    @Provides
    @Singleton
    fun createSearchInteractor(
            searchRepository: ISearchRepository): ISearchInteractor {
        return SearchInteractor(searchRepository)
    }

    /**
     * Besides the settings repository it takes IResourceManager, the same type the insights
     * presenter receives.
     */
    @Provides
    @Singleton
    fun createSettingsInteractor(
            settingsRepository: ISettingsRepository,
            resourceManager: IResourceManager): ISettingsInteractor {
        return SettingsInteractor(settingsRepository, resourceManager)
    }

    @Provides
    @Singleton
    fun createTeletypeInteractor(
            teletypeRepository: ITeletypeRepository): ITeletypeInteractor {
        return TeletypeInteractor(teletypeRepository)
    }

    /**
     * Shares the account and settings repository types with the auth provider; the only difference
     * is that it takes IUserInfoRepository first.
     */
    @Provides
    @Singleton
    fun createUserInfoInteractor(
            userInfoRepository: IUserInfoRepository,
            accountRepository: IAccountRepository,
            settingsRepository: ISettingsRepository): IUserInfoInteractor {
        return UserInfoInteractor(userInfoRepository, accountRepository, settingsRepository)
    }

    /**
     * Added after the user-info provider rather than in name order; the position of a provider in
     * the module has no effect on how Dagger resolves it.
     */
    @Provides
    @Singleton
    fun createSocialInteractor(
            socialRepository: ISocialRepository): ISocialInteractor {
        return SocialInteractor(socialRepository)
    }
}
