/*
 * Wraps the remote sign-in, account-linking and logout calls, and keeps the returned session data
 * through authManager. The phone, Facebook and Twitter login calls save both the token and the
 * user id once the server answers successfully. The change calls save only the id, and only when
 * the response carries one. startTwitterOAuth begins the Twitter flow, while logOnTwitter and
 * changeTwitter take a request token and a verifier. Every side effect sits in an Rx hook, so
 * nothing is stored or cleared until the caller subscribes to the returned stream.
 */
package me.velnodor.android.app.repositories

import com.facebook.login.LoginManager
import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.IAuthManager
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.SharedPrefs
import me.velnodor.android.app.data.entities.requests.AccessTokenRequest
import me.velnodor.android.app.data.entities.requests.ChangeFacebookRequest
import me.velnodor.android.app.data.entities.requests.ChangePhoneRequest
import me.velnodor.android.app.data.entities.requests.ChangeTwitterRequest
import me.velnodor.android.app.data.entities.requests.LoginPhoneRequest
import me.velnodor.android.app.data.entities.requests.TwitterAccessTokenRequest
import me.velnodor.android.app.data.entities.requests.TwitterOAuthStartRequest
import me.velnodor.android.app.data.entities.requests.TwitterOAuthStartResponse
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.TokenResponse
import me.velnodor.android.app.domain.repositories.IAuthRepository

class AuthRepositoryImpl(
    private var apiService: MustApiService,
    private var sharedPrefs: SharedPrefs,
    private var authManager: IAuthManager
): IAuthRepository {

    /**
     * Reads the stored token synchronously from authManager, with no network call.
     */
    override fun getAccessToken(): String {
        return authManager.getToken()
    }

    override fun getAuthUserId(): Long {
        return authManager.getId()
    }

    /**
     * doFinally runs on completion, on error and on disposal. The local preferences are therefore
     * wiped even when the server logout fails.
     */
    override fun clearSession(): Completable {
        return apiService.logout()
            .doFinally {
                sharedPrefs.clear()
            }
    }

    override fun changePhone(idToken: String): Single<AccountInfoResponse> {
        // The response id is nullable here. When it is missing, the previously stored id stays as
        // it was.
        return apiService.changePhone(ChangePhoneRequest(idToken, false))
            .doOnSuccess { resp ->
                resp.id?.let { saveUserId(it) }
            }
    }

    override fun changeFacebook(accessToken: String): Single<AccountInfoResponse> {
        return apiService.changeFacebook(ChangeFacebookRequest(accessToken, false))
            .doOnSuccess { resp ->
                resp.id?.let { saveUserId(it) }
            }
    }

    /**
     * The Facebook SDK session is logged out only after the server unlink completes. On error it
     * stays signed in.
     */
    override fun unlinkFacebook(): Completable {
        return apiService.unlinkFacebook()
            .doOnComplete {
                LoginManager.getInstance().logOut()
            }
    }

    /**
     * The token is saved before the id, and both are saved only on success. A failed login leaves
     * the old session values untouched.
     */
    override fun logOnPhone(idToken: String): Single<TokenResponse> {
        return apiService.loginWithPhone(LoginPhoneRequest(idToken))
            .doOnSuccess { response ->
                saveToken(response.token)
                saveUserId(response.id)
            }
    }

    /**
     * Unlike unlinkFacebook, no local session is touched here.
     */
    override fun unlinkTwitter(): Completable {
        return apiService.unlinkTwitter()
    }

    override fun logOnFacebook(accessToken: String): Single<TokenResponse> {
        return apiService.loginWithFacebook(AccessTokenRequest(accessToken, null))
            .doOnSuccess { response ->
                saveToken(response.token)
                saveUserId(response.id)
            }
    }

    override fun startTwitterOAuth(callbackUrl: String): Single<TwitterOAuthStartResponse> {
        return apiService.startTwitterOAuth(TwitterOAuthStartRequest(callbackUrl))
    }

    override fun unlinkPhone(): Completable {
        return apiService.unlinkPhone()
    }

    override fun changeTwitter(requestToken: String, verifier: String): Single<AccountInfoResponse> {
        return apiService.changeTwitter(ChangeTwitterRequest(requestToken, verifier, false))
            .doOnSuccess { response ->
                response.id?.let { saveUserId(it) }
            }
    }

    override fun logOnTwitter(requestToken: String, verifier: String): Single<TokenResponse> {
        return apiService.loginWithTwitter(TwitterAccessTokenRequest(requestToken, verifier))
            .doOnSuccess { response ->
                saveToken(response.token)
                saveUserId(response.id)
            }
    }

    /**
     * This is public and writes straight to authManager, bypassing any server call.
     */
    fun saveToken(token: String) {
        authManager.setToken(token)
    }

    fun saveUserId(userId: Long) {
        authManager.setId(userId)
    }
}
