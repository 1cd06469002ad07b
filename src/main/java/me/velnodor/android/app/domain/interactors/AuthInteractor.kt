/*
 * Forwards sign-in, account-linking and session calls to IAuthRepository and adds two side effects
 * on success. A successful phone, Facebook or Twitter log-on starts a background settings load,
 * and if that load fails, default notification settings are saved. Changing the linked Facebook
 * account or phone, or ending the session, emits true on authEvents. That relay does not replay,
 * so only current subscribers are told.
 */
package me.velnodor.android.app.domain.interactors

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.data.entities.requests.SettingsNotifications
import me.velnodor.android.app.data.entities.requests.TwitterOAuthStartResponse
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
     * Only ever emits true; changeTwitter and the unlink calls never touch it.
     */
    private val mergeAccountSubject = PublishRelay.create<Boolean>()

    /**
     * Read from the repository on each access and not cached here.
     */
    override val authToken: String get() {
        return authRepository.getAccessToken()
    }

    override fun logOnPhone(idToken: String): Single<TokenResponse> {
        return authRepository.logOnPhone(idToken)
            .doOnSuccess {
                // Only logOnPhone, logOnFacebook and logOnTwitter start this, and the Single's result
                // does not depend on it.
                initNotifications()
            }
    }

    override fun unlinkFacebook(): Completable {
        return authRepository.unlinkFacebook()
    }

    override fun changeFacebook(accessToken: String): Single<AccountInfoResponse> {
        return authRepository.changeFacebook(accessToken)
            .doOnSuccess { mergeAccountSubject.accept(true) }
    }

    override fun clearSession(): Completable {
        return authRepository.clearSession()
            .doFinally { mergeAccountSubject.accept(true) }
    }

    override fun changePhone(idToken: String): Single<AccountInfoResponse> {
        return authRepository.changePhone(idToken)
            .doOnSuccess { mergeAccountSubject.accept(true) }
    }

    override fun startTwitterOAuth(callbackUrl: String): Single<TwitterOAuthStartResponse> {
        return authRepository.startTwitterOAuth(callbackUrl)
    }

    override fun unlinkPhone(): Completable {
        return authRepository.unlinkPhone()
    }

    override fun unlinkTwitter(): Completable {
        return authRepository.unlinkTwitter()
    }

    override fun logOnFacebook(accessToken: String): Single<TokenResponse> {
        return authRepository.logOnFacebook(accessToken)
            .doOnSuccess {
                initNotifications()
            }
    }

    override fun changeTwitter(
        requestToken: String,
        verifier: String
    ): Single<AccountInfoResponse> {
        return authRepository.changeTwitter(requestToken, verifier)
    }

    override fun logOnTwitter(
        requestToken: String,
        verifier: String
    ): Single<TokenResponse> {
        return authRepository.logOnTwitter(requestToken, verifier)
            .doOnSuccess {
                initNotifications()
            }
    }

    /**
     * Fire-and-forget: the subscription runs on the io scheduler, its Disposable is not kept, and
     * the loaded settings are discarded. A load error triggers the save below and is then also
     * logged by the outer subscribe.
     */
    private fun initNotifications() {
        settingsRepository.loadSettings()
            .subscribeOn(Schedulers.io())
            .doOnError {
                // Loading failed: store the default notification settings instead
                settingsRepository.saveNotifications(
                    SettingsNotifications(
                        smart = true
                    )
                ).subscribe({}, { Timber.e(it) })
            }
            .subscribe({}, { Timber.e(it) })
    }

    override val authEvents: PublishRelay<Boolean> get() {
        return mergeAccountSubject
    }

    override val hasDefaultUri: Boolean get() {
        // Comes from the account repository, not the auth one.
        return accountRepository.hasDefaultUri
    }
}
