/*
 * Keeps the user's account settings in step between the remote API and a local preferences cache.
 * Each mutating call forwards to MustApiService and attaches a side effect that writes the new
 * value under a fixed SharedPrefs key, but only once the server call completes or succeeds.
 * Because the write sits in doOnComplete or doOnSuccess, nothing is cached until the caller
 * subscribes, and a failed call leaves the cache untouched. The read properties take their values
 * from those same keys with fixed defaults and make no network request, so they show whatever the
 * last successful call stored.
 */
package me.velnodor.android.app.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.SharedPrefs
import me.velnodor.android.app.data.entities.requests.ChangeAvatarRequest
import me.velnodor.android.app.data.entities.requests.ChangeLanguagesRequest
import me.velnodor.android.app.data.entities.requests.ChangeNameRequest
import me.velnodor.android.app.data.entities.requests.ChangeUriRequest
import me.velnodor.android.app.data.entities.requests.UriCheckRequest
import me.velnodor.android.app.data.entities.responses.AccountInfoResponse
import me.velnodor.android.app.data.entities.responses.ChangeAvatarResponse
import me.velnodor.android.app.data.entities.responses.UriCheckResponse
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.domain.repositories.IAccountRepository

/**
 * Both dependencies are shared state: every cache write here goes through sharedPrefs, keyed by
 * string literals that the getters below must repeat exactly.
 */
class AccountRepositoryImpl(
    private val mustApiService: MustApiService,
    private val sharedPrefs: SharedPrefs
) : IAccountRepository {

    /**
     * Follow and unfollow pass straight through with no cache update, since no follow state is
     * stored locally.
     */
    override fun followUser(id: Long): Completable {
        return mustApiService.followUser(id)
    }

    override fun unfollowUser(id: Long): Completable {
        return mustApiService.unfollowUser(id)
    }

    override fun changeGender(gender: String): Completable {
        // The gender is stored as the argument that was sent, not as anything the server returns,
        // since a Completable carries no value.
        return mustApiService.changeGender(gender)
                .doOnComplete { setGender(gender) }
    }

    override fun setGetContacts(enabled: Boolean) {
        sharedPrefs["shared_get_contacts"] = enabled
    }

    override fun changeName(name: String): Completable {
        return mustApiService.changeName(ChangeNameRequest(name))
                .doOnComplete { setName(name) }
    }

    override fun changeUri(uri: String): Completable {
        return mustApiService.changeUri(ChangeUriRequest(uri))
                .doOnComplete {
                    setUri(uri)
                    setHasDefaultUri(false)
                }
    }

    override val isGetContactsClosed: Boolean get() {
        return sharedPrefs["shared_get_contacts_closed", false]
    }

    override val hasDefaultUri: Boolean get() {
        return sharedPrefs["shared_user_has_default_uri", false]
    }

    override fun setGetContactsClosed(closed: Boolean) {
        sharedPrefs["shared_get_contacts_closed"] = closed
    }

    /**
     * The cached avatar is taken from the server's response image, not from the image string sent
     * in the request.
     */
    override fun changeAvatar(image: String): Single<ChangeAvatarResponse> {
        return mustApiService.changeAvatar(ChangeAvatarRequest(image))
                .doOnSuccess { response: ChangeAvatarResponse ->
                    setAvatar(response.image)
                }
    }

    /**
     * Deleting overwrites the cached link instead of removing the key.
     */
    override fun deleteAvatar(): Completable {
        return mustApiService.deleteAvatar()
                .doOnComplete { setAvatar("") }
    }

    override fun makeAccountPrivate(): Completable {
        return mustApiService.makeAccountPrivate()
            .doOnComplete { setPrivate(true) }
    }

    override fun makeAccountPublic(): Completable {
        return mustApiService.makeAccountPublic()
                .doOnComplete { setPrivate(false) }
    }

    override val facebookId: String get() {
        return sharedPrefs["shared_user_facebook_id", ""]
    }

    /**
     * Reads 0L when no account info has been cached yet.
     */
    override val id: Long get() {
        return sharedPrefs["shared_user_id", 0L]
    }

    override fun checkUri(uri: String): Single<UriCheckResponse> {
        return mustApiService.checkUri(UriCheckRequest(uri))
    }

    override val isGetContacts: Boolean get() {
        return sharedPrefs["shared_get_contacts", false]
    }

    /**
     * On completion only the language code from the request is cached; any other fields of the
     * request are not stored.
     */
    override fun changeLanguages(changeLanguagesRequest: ChangeLanguagesRequest) =
            mustApiService.changeLanguages(changeLanguagesRequest)
                    .doOnComplete { setPreferredLanguageCode(changeLanguagesRequest.languageCode) }

    override val uri: String get() {
        return sharedPrefs["shared_user_uri", ""]
    }

    override val avatar: String get() {
        return sharedPrefs["shared_user_avatar", ""]
    }

    /**
     * Built from cached prefs with no network call, so values not cached yet come back as 0 or as
     * empty strings.
     */
    override val user: User get() {
        // The remaining constructor parameters keep their defaults
        return User(id, uri, getName(), getGender(), avatar, isSelf = true)
    }

    /**
     * Refreshes the whole cache from one account fetch, so it is the usual way to fill the values
     * that the getters and user read.
     */
    override fun getAccountInfo(): Single<AccountInfoResponse> {
        return mustApiService.getAccount()
                .doOnSuccess { user: AccountInfoResponse ->
                    user.id?.let { setId(it) }
                    user.name?.let { setName(it) }
                    user.uri?.let { setUri(it) }
                    user.hasDefaultUri?.let {
                        setHasDefaultUri(it)
                    }
                    user.preferedLanguageCode?.let { setPreferredLanguageCode(it) }
                    user.facebookId?.let {
                        setFacebookId(it)
                    }
                    user.avatar?.let { setAvatar(it) }
                    user.gender?.let { setGender(it) }
                }
    }

    fun getGender(): String {
        return sharedPrefs["shared_user_gender", ""]
    }

    fun getName(): String {
        return sharedPrefs["shared_user_name", ""]
    }

    fun setAvatar(link: String) {
        sharedPrefs["shared_user_avatar"] = link
    }

    fun setHasDefaultUri(hasDefaultUri: Boolean) {
        sharedPrefs["shared_user_has_default_uri"] = hasDefaultUri
    }

    fun setFacebookId(id: String) {
        sharedPrefs["shared_user_facebook_id"] = id
    }

    fun setGender(gender: String) {
        sharedPrefs["shared_user_gender"] = gender
    }

    fun setId(id: Long) {
        sharedPrefs["shared_user_id"] = id
    }

    fun setName(name: String) {
        sharedPrefs["shared_user_name"] = name
    }

    /**
     * Keys are case-sensitive strings, so this value can be found only under this exact spelling,
     * capital L included.
     */
    fun setPreferredLanguageCode(languageCode: String) {
        sharedPrefs["shared_user_prefered_Language_code"] = languageCode
    }

    /**
     * Both makeAccountPrivate and makeAccountPublic write this flag; no getter in this class reads
     * it.
     */
    fun setPrivate(isPrivate: Boolean) {
        sharedPrefs["shared_user_is_private"] = isPrivate
    }

    fun setUri(uri: String) {
        sharedPrefs["shared_user_uri"] = uri
    }

}
