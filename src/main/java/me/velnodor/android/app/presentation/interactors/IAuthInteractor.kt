package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.TwitterOAuthStartResponse
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.TokenResponse

interface IAuthInteractor {
    val isAuthorized: Boolean
    /**
     * Empty, never null, when no one is signed in.
     */
    val authToken: String

    val authEvents: PublishRelay<Boolean>

    fun signUp(email: String, password: String): Single<TokenResponse>

    fun signInWithPassword(email: String, password: String): Single<AccountInfoResponse>

    fun signInWithToken(token: String): Single<TokenResponse>

    fun logout(): Completable

    fun resetAuth(): Completable

    fun clearSession(): Completable

    fun refreshSession(): Completable
    fun requestOtp(phone: String): Single<TokenResponse>
    fun register(auth: String): Single<AccountInfoResponse>
    fun checkPhone(phone: String): Single<AccountInfoResponse>
    fun verifyCode(phone: String): Single<TwitterOAuthStartResponse>
}
