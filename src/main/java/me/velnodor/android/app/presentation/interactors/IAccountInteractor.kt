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
    fun loadAccount(cause: String): Single<UriCheckResponse>

    fun syncAccount(): Completable

    fun setBiometricEnabled(enabled: Boolean)

    fun updateProfile(
        firstName: String,
        lastName: String,
        username: String
    ): Completable

    fun changeEmail(email: String, code: String): Completable

    fun changePassword(password: String): Completable

    fun confirmEmail(code: String): Completable

    fun requestPasswordReset(email: String): Single<ChangeAvatarResponse>

    fun logout(): Completable

    fun followUser(id: Long): Completable
    fun unfollowUser(id: Long): Completable

}
