package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single

/**
 * getAccessToken and getAuthUserId answer synchronously. Every other call is deferred through Rx.
 */
interface IAuthRepository {
    fun signIn(grantType: String, token: String): Single<*>

    fun signUp(grantType: String, token: String): Single<*>

    fun signInWithPhone(phone: String): Single<*>

    fun signInWithEmail(email: String): Single<*>

    fun register(token: String): Single<Any>

    fun requestSmsCode(email: String): Single<Any>

    fun confirmCode(code: String): Single<*>

    fun getAccessToken(): String?

    fun refreshToken(): Completable

    fun clearSession(): Completable

    fun revokeTokens(): Completable

    fun logout(): Completable

    fun getAuthUserId(): Long
}
