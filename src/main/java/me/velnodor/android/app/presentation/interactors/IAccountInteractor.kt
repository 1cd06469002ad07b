/*
 * Declares the signed-in user's account operations: loading the user, editing name, URI, gender,
 * avatar and languages, switching between public and private, and following others. Results come
 * back as Rx Single or Completable values. The subject and relays let screens observe the user
 * state, the contacts flag, account changes and the chosen language.
 */
package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.ChangeAvatarResponse
import me.velnodor.android.app.data.entities.responses.UriCheckResponse
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.domain.interactors.ChangeUserStatus
import me.velnodor.android.app.domain.interactors.Language

interface IAccountInteractor {
    /**
     * A BehaviorSubject, so a new subscriber gets the latest user info at once if one has been
     * emitted.
     */
    val userStateSubject: BehaviorSubject<UserInfoResponse>
    val contactsFlagRelay: BehaviorRelay<Boolean>
    /**
     * A PublishRelay, so a subscriber sees only the changes emitted after it subscribes.
     */
    val accountChanges: PublishRelay<ChangeUserStatus>
    /**
     * A BehaviorRelay, which hands the current language to each new subscriber.
     */
    val languageChanges: BehaviorRelay<Language>
    val isGetContacts: Boolean
    val isGetContactsClosed: Boolean
    val avatar: String
    val uri: String
    val facebookId: String
    val currentUser: User?

    fun loadCurrentUser(): Single<AccountInfoResponse>
    fun makeAccountPublic(): Completable
    fun checkUri(uri: String): Single<UriCheckResponse>

    fun deleteAvatar(): Completable

    fun setGetContacts(enabled: Boolean)

    /**
     * The store, cinema and language codes all travel in one call and complete together.
     */
    fun changeLanguages(
        storeCode: String,
        cinemaCode: String,
        languageCode: String
    ): Completable

    fun changeName(name: String, uri: String): Completable

    fun changeUri(uri: String): Completable

    fun changeGender(gender: String): Completable

    /**
     * Unlike the other edits, which only complete, this one emits a ChangeAvatarResponse back to
     * the caller.
     */
    fun changeAvatar(image: String): Single<ChangeAvatarResponse>

    fun makeAccountPrivate(): Completable

    fun followUser(id: Long): Completable
    fun unfollowUser(id: Long): Completable

}
