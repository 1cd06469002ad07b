package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.ChangeAvatarResponse
import me.velnodor.android.app.data.entities.responses.UriCheckResponse
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.domain.interactors.ChangeUserStatus
import me.velnodor.android.app.domain.interactors.Language

interface IAccountInteractor {
    /**
     * As a BehaviorSubject, it hands each new subscriber the latest state right away.
     */
    val userStateSubject: BehaviorSubject<UserInfoResponse>
    val authStateRelay: BehaviorRelay<Boolean>
    /**
     * PublishRelay keeps no history, so subscribers only see changes made after they subscribe.
     */
    val accountChanges: PublishRelay<ChangeUserStatus>
    val userRelay: BehaviorRelay<Language>
    val isLoggedIn: Boolean
    val isPremium: Boolean
    val token: String
    val refreshToken: String
    val userId: String
    val currentUser: User?

    fun loadCurrentUser(): Single<AccountInfoResponse>
    fun refreshAccount(): Completable
    fun loadAccount(uri: String): Single<UriCheckResponse>

    fun syncAccount(): Completable

    fun setBiometricEnabled(enabled: Boolean)

    fun updateProfile(
        storeCode: String,
        cinemaCode: String,
        languageCode: String
    ): Completable

    fun changeEmail(name: String, uri: String): Completable

    fun changePassword(uri: String): Completable

    fun confirmEmail(gender: String): Completable

    fun requestPasswordReset(image: String): Single<ChangeAvatarResponse>

    fun logout(): Completable

    fun followUser(id: Long): Completable
    fun unfollowUser(id: Long): Completable

}
