package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import me.velnodor.android.app.data.entities.responses.User

interface IAccountInteractor {
    /**
     * As a BehaviorSubject, it hands each new subscriber the latest state right away.
     */
    val userStateSubject: BehaviorSubject<AccountState>
    val authStateRelay: BehaviorRelay<AuthState>
    /**
     * PublishRelay keeps no history, so subscribers only see changes made after they subscribe.
     */
    val accountChanges: PublishRelay<AccountChange>
    /**
     * May hold null, so subscribers must handle a missing user.
     */
    val userRelay: BehaviorRelay<User?>
    val isLoggedIn: Boolean
    val isPremium: Boolean
    val token: String
    val refreshToken: String
    val userId: String
    val currentUser: User?

    fun loadCurrentUser(): Single<User>
    fun refreshAccount(): Completable
    fun loadAccount(cause: String): Single<User>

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

    fun requestPasswordReset(email: String): Single<Unit>

    fun logout(): Completable

    fun followUser(id: Long): Completable
    fun unfollowUser(id: Long): Completable

}
