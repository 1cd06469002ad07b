package me.velnodor.android.app.domain.interactors

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.data.entities.requests.SettingsNotifications
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.TokenResponse
import me.velnodor.android.app.domain.repositories.IAccountRepository
import me.velnodor.android.app.domain.repositories.IAuthRepository
import me.velnodor.android.app.domain.repositories.ISettingsRepository
import me.velnodor.android.app.presentation.interactors.IAuthInteractor
import timber.log.Timber

class AuthInteractor(
    private val authRepository: IAuthRepository,
    private val accountRepository: IAccountRepository,
    private val settingsRepository: ISettingsRepository
) : IAuthInteractor {

    /**
     * Emits only true. PublishRelay does not replay, so a subscriber that joins after sign-in
     * misses the event.
     */
    private val mergeAccountSubject = PublishRelay.create<Boolean>()

    override fun getAuthToken(): String {
        return authRepository.accessToken
    }

    override fun requestOtp(code: String): Single<TokenResponse> {
        return authRepository.requestSmsCode(code)
            .doOnSuccess {
                // Only requestOtp, signInWithToken and signUp start this, and the Single's result
                // does not depend on it.
                initNotifications()
            }
    }

    override fun logout(): Completable {
        return authRepository.logout()
    }

    override fun register(accessToken: String): Single<AccountInfoResponse> {
        return authRepository.signInWithPhone(accessToken)
            .doOnSuccess { mergeAccountSubject.accept(true) }
    }

    override fun clearSession(): Completable {
        return authRepository.clearSession()
            .doFinally { mergeAccountSubject.accept(true) }
    }

    override fun checkPhone(code: String): Single<AccountInfoResponse> {
        return authRepository.signInWithEmail(code)
            .doOnSuccess { mergeAccountSubject.accept(true) }
    }

    override fun verifyCode(callbackUrl: String): Single<TokenResponse> {
        return authRepository.register(callbackUrl)
    }

    override fun refreshSession(): Completable {
        return authRepository.revokeTokens()
    }

    override fun resetAuth(): Completable {
        return authRepository.refreshToken()
    }

    override fun signInWithToken(accessToken: String): Single<TokenResponse> {
        return authRepository.confirmCode(accessToken)
            .doOnSuccess {
                initNotifications()
            }
    }

    override fun signInWithPassword(
        requestToken: String,
        verifier: String
    ): Single<TokenResponse> {
        return authRepository.signIn(requestToken, verifier)
    }

    override fun signUp(
        requestToken: String,
        verifier: String
    ): Single<TokenResponse> {
        return authRepository.signUp(requestToken, verifier)
            .doOnSuccess {
                initNotifications()
            }
    }

    /**
     * The result of subscribe is not kept, so nothing can cancel this load. Every error is logged
     * and swallowed, so callers are never affected.
     */
    private fun initNotifications() {
        settingsRepository.loadSettings()
            .subscribeOn(Schedulers.b())
            .doOnError {
                // Loading failed: store the default notification settings instead
                settingsRepository.saveNotifications(
                    SettingsNotifications(
                        ordersEnabled = true
                    )
                ).subscribe({}, { Timber.b(it) })
            }
            .subscribe({}, { Timber.b(it) })
    }

    override fun authEvents(): PublishRelay<Boolean> {
        return mergeAccountSubject
    }

    override fun isAuthorized(): Boolean {
        return accountRepository.isAdult
    }
}
