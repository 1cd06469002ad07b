/*
 * Declares sign-in, linking and unlinking for Twitter, Facebook and phone, plus clearing the
 * session. The logOn calls emit a TokenResponse, the change calls emit the resulting
 * AccountInfoResponse, and the unlink calls only complete. authEvents streams Boolean auth events
 * alongside these calls.
 */
package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.TwitterOAuthStartResponse
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.TokenResponse

interface IAuthInteractor {
    val hasDefaultUri: Boolean
    /**
     * Empty, never null, when no one is signed in.
     */
    val authToken: String

    /**
     * A PublishRelay, so only events emitted after subscribing arrive.
     */
    val authEvents: PublishRelay<Boolean>

    fun logOnTwitter(requestToken: String, verifier: String): Single<TokenResponse>

    fun changeTwitter(requestToken: String, verifier: String): Single<AccountInfoResponse>

    fun logOnFacebook(accessToken: String): Single<TokenResponse>

    fun unlinkFacebook(): Completable

    fun unlinkTwitter(): Completable

    fun clearSession(): Completable

    fun unlinkPhone(): Completable
    fun logOnPhone(idToken: String): Single<TokenResponse>
    fun changeFacebook(accessToken: String): Single<AccountInfoResponse>
    fun changePhone(idToken: String): Single<AccountInfoResponse>
    /**
     * The start of the Twitter OAuth flow. logOnTwitter and changeTwitter take the request token
     * and verifier that the flow yields.
     */
    fun startTwitterOAuth(callbackUrl: String): Single<TwitterOAuthStartResponse>
}
