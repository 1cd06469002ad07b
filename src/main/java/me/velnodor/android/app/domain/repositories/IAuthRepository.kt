/*
 * Declares sign-in and account-linking calls for Twitter, Facebook and phone. logOn methods emit a
 * TokenResponse, change methods emit an AccountInfoResponse, and the unlink calls and clearSession
 * only complete or fail.
 */
package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.TwitterOAuthStartResponse
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.TokenResponse

interface IAuthRepository {
    fun changeTwitter(requestToken: String, verifier: String): Single<AccountInfoResponse>

    fun logOnTwitter(requestToken: String, verifier: String): Single<TokenResponse>

    fun changeFacebook(accessToken: String): Single<AccountInfoResponse>

    fun changePhone(idToken: String): Single<AccountInfoResponse>

    fun startTwitterOAuth(callbackUrl: String): Single<TwitterOAuthStartResponse>

    fun logOnPhone(idToken: String): Single<TokenResponse>

    fun logOnFacebook(accessToken: String): Single<TokenResponse>

    /**
     * getAccessToken and getAuthUserId return at once, with no Rx wrapper.
     */
    fun getAccessToken(): String

    fun unlinkTwitter(): Completable

    fun clearSession(): Completable

    fun unlinkPhone(): Completable

    fun unlinkFacebook(): Completable

    fun getAuthUserId(): Long
}
