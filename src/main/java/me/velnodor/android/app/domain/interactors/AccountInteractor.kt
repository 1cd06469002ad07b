/*
 * Passes account reads and writes to IAccountRepository and, once a write succeeds, pushes the new
 * state into in-memory streams that other code can observe. Each side effect sits in doOnComplete
 * or doOnSuccess, so a stream changes only when the returned Completable or Single is subscribed
 * and succeeds. A failed call leaves every stream as it was. The language and user-info streams
 * replay their latest value to late subscribers, while follow events reach only current
 * subscribers. The get-prefixed methods return the same instances as the matching properties.
 */
package me.velnodor.android.app.domain.interactors

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import me.velnodor.android.app.data.entities.requests.ChangeLanguagesRequest
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.ChangeAvatarResponse
import me.velnodor.android.app.data.entities.responses.UriCheckResponse
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.domain.repositories.IAccountRepository
import me.velnodor.android.app.presentation.interactors.IAccountInteractor

class AccountInteractor(
    private val accountRepository: IAccountRepository
) : IAccountInteractor {
    /**
     * Replays the last Language to each new subscriber. Fed by changeLanguages and loadCurrentUser,
     * and also handed out as languageChanges and getLanguageSource.
     */
    private val languageRelay: BehaviorRelay<Language> = BehaviorRelay.create()
    /**
     * Carries partial user updates: each UserInfoResponse sets only the fields that changed and
     * leaves the rest null; changeName, changeAvatar and deleteAvatar feed it.
     */
    private val userInfoSubject: BehaviorSubject<UserInfoResponse> = BehaviorSubject.create()
    /**
     * Holds the last value passed to setGetContacts and has no value before that first call;
     * isGetContacts reads the repository instead of this relay.
     */
    private val flagRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * No replay: Follow and Unfollow events reach only subscribers present at the moment the call
     * completes.
     */
    private val followEvents: PublishRelay<ChangeUserStatus> = PublishRelay.create()

    override fun makeAccountPrivate(): Completable {
        return accountRepository.makeAccountPrivate()
    }

    override fun makeAccountPublic(): Completable {
        return accountRepository.makeAccountPublic()
    }

    override fun changeUri(uri: String): Completable {
        return accountRepository.changeUri(uri)
    }

    override fun changeLanguages(
        storeCode: String,
        cinemaCode: String,
        languageCode: String
    ): Completable {
        return accountRepository
            .changeLanguages(
                ChangeLanguagesRequest(storeCode, cinemaCode, languageCode)
            )
            .doOnComplete {
                // Runs only after the server accepts the change, so on error subscribers keep the
                // previous Language.
                languageRelay.accept(Language(storeCode, cinemaCode, languageCode))
            }
    }

    override val accountChanges: PublishRelay<ChangeUserStatus> get() {
        return followEvents
    }

    override fun changeName(name: String, uri: String): Completable {
        // Only the name goes to the server; uri is used just to build the local update. Example:
        // name "", uri "" and stored uri "abc" push UserInfoResponse(null, "abc", "abc").
        return accountRepository.changeName(name)
            .doOnComplete {
                // An empty uri falls back to the stored uri. An empty name then falls back to
                // that uri, so with both empty the name and uri are the same value.
                val newUri = if (uri.isEmpty()) this.uri else uri
                val newName = if (name.isEmpty()) newUri else name
                userInfoSubject.onNext(UserInfoResponse(null, newUri, newName))
            }
    }

    override val avatar: String get() {
        return accountRepository.avatar
    }

    override val userStateSubject: BehaviorSubject<UserInfoResponse> get() {
        return userInfoSubject
    }

    override val contactsFlagRelay: BehaviorRelay<Boolean> get() {
        return flagRelay
    }

    override val languageChanges: BehaviorRelay<Language> get() {
        return languageRelay
    }

    override fun changeGender(gender: String): Completable {
        return accountRepository.changeGender(gender)
    }

    /**
     * Same instance as userStateSubject, kept for calls made inside this class.
     */
    fun getSubject(): BehaviorSubject<UserInfoResponse> {
        return userInfoSubject
    }

    override fun checkUri(uri: String): Single<UriCheckResponse> {
        return accountRepository.checkUri(uri)
    }

    override val currentUser: User? get() {
        return accountRepository.user
    }

    override val facebookId: String get() {
        return accountRepository.facebookId
    }

    override fun changeAvatar(
        image: String
    ): Single<ChangeAvatarResponse> {
        return accountRepository.changeAvatar(image)
            .doOnSuccess { response ->
                if (!response.image.startsWith("/")) {
                    // Forces a leading slash, so "img/a.png" becomes "/img/a.png". The response
                    // object is changed in place, so the caller's subscriber also sees the slashed
                    // value.
                    response.image = "/" + response.image
                }
                // Pushes an update where only the seventh field is set. deleteAvatar fills that
                // same slot with "".
                getSubject().onNext(UserInfoResponse(null, null, null, null, null, null, response.image))
            }
    }

    override fun setGetContacts(enabled: Boolean) {
        accountRepository.setGetContacts(enabled)
        // The repository is written before the relay emits, and the relay emits even when the
        // value is unchanged.
        flagRelay.accept(enabled)
    }

    override val isGetContacts: Boolean get() {
        return accountRepository.isGetContacts
    }

    override fun deleteAvatar(): Completable {
        return accountRepository.deleteAvatar()
            .doOnComplete {
                userInfoSubject.onNext(UserInfoResponse(null, null, null, null, null, null, ""))
            }
    }

    override val isGetContactsClosed: Boolean get() {
        return accountRepository.isGetContactsClosed
    }

    override val uri: String get() {
        return accountRepository.uri
    }

    override fun followUser(id: Long): Completable {
        return accountRepository.followUser(id)
            .doOnComplete {
                // Emitted only after the server call completes, so a failed follow sends no event;
                // unfollowUser works the same way.
                followEvents.accept(Follow(id))
            }
    }

    override fun unfollowUser(id: Long): Completable {
        return accountRepository.unfollowUser(id)
            .doOnComplete {
                followEvents.accept(Unfollow(id))
            }
    }

    /**
     * After each successful load, the account's language triple is pushed to languageChanges, even
     * when it equals the current value.
     */
    override fun loadCurrentUser(): Single<AccountInfoResponse> {
        return accountRepository
            .getAccountInfo()
            .doOnSuccess { response ->
                getLanguageSource().accept(
                    Language(
                        response.storeCountryCode,
                        response.cinemaCountryCode,
                        response.preferedLanguageCode
                    )
                )
            }
    }

    /**
     * Same relay as languageChanges, kept for calls made inside this class.
     */
    fun getLanguageSource(): BehaviorRelay<Language> {
        return languageRelay
    }
}
