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

    fun signUp(requestToken: String, verifier: String): Single<TokenResponse>

    fun signInWithPassword(requestToken: String, verifier: String): Single<AccountInfoResponse>

    fun signInWithToken(accessToken: String): Single<TokenResponse>

    fun logout(): Completable

    fun resetAuth(): Completable

    fun clearSession(): Completable

    fun refreshSession(): Completable
    fun requestOtp(idToken: String): Single<TokenResponse>
    fun register(accessToken: String): Single<AccountInfoResponse>
    fun checkPhone(idToken: String): Single<AccountInfoResponse>
    fun verifyCode(callbackUrl: String): Single<TwitterOAuthStartResponse>
}
