package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.User

interface IAuthInteractor {
    val isAuthorized: Boolean
    /**
     * Nullable, unlike isAuthorized, so callers check for null before using it.
     */
    val authToken: String?

    val authEvents: PublishRelay<AuthEvent>

    fun signUp(email: String, password: String): Single<SignInResponse>

    fun signInWithPassword(email: String, password: String): Single<SignInResponse>

    /**
     * Emits the User directly, not a SignInResponse.
     */
    fun signInWithToken(token: String): Single<User>

    fun logout(): Completable

    fun resetAuth(): Completable

    fun clearSession(): Completable

    fun refreshSession(): Completable
    fun requestOtp(phone: String): Single<RegisterResponse>
    fun register(auth: String): Single<AuthResponse>
    fun checkPhone(phone: String): Single<RegisterResponse>
    fun verifyCode(phone: String): Single<RegisterResponse>
}
