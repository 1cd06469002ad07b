/*
 * Declares account operations for the signed-in user. Plain properties expose stored profile state
 * such as id, uri, avatar and the two contacts flags. Remote changes use RxJava: a Single emits
 * one response, as for a new avatar, account info or a uri check, while a Completable only signals
 * success or error, as for follow, privacy, uri, name and gender changes.
 */
package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.ChangeLanguagesRequest
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.ChangeAvatarResponse
import me.velnodor.android.app.data.entities.responses.UriCheckResponse
import me.velnodor.android.app.data.entities.responses.User

interface IAccountRepository {
    val id: Long
    val facebookId: String
    val user: User?
    val uri: String
    val avatar: String
    val hasDefaultUri: Boolean
    val isGetContactsClosed: Boolean
    val isGetContacts: Boolean

    fun changeAvatar(image: String): Single<ChangeAvatarResponse>

    /**
     * Pairs with isGetContacts, as setGetContactsClosed pairs with isGetContactsClosed; both
     * return nothing, so no completion or error reaches the caller.
     */
    fun setGetContacts(enabled: Boolean)

    fun getAccountInfo(): Single<AccountInfoResponse>

    fun deleteAvatar(): Completable

    fun unfollowUser(id: Long): Completable

    fun checkUri(uri: String): Single<UriCheckResponse>

    fun followUser(id: Long): Completable

    fun changeLanguages(request: ChangeLanguagesRequest): Completable

    fun makeAccountPublic(): Completable

    fun makeAccountPrivate(): Completable

    fun setGetContactsClosed(closed: Boolean)

    fun changeUri(uri: String): Completable

    fun changeName(name: String): Completable

    fun changeGender(gender: String): Completable
}
