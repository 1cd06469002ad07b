package me.velnodor.android.app.presentation.interactors

import io.reactivex.Completable
import io.reactivex.Single

interface IUserInfoInteractor {
    /**
     * A Single property, so each subscriber gets one emission.
     */
    val currentUserInfo: Single<UserInfoByIdResponse>

    fun getProductInfoSelf(id: Long, withStats: Boolean = false): Single<UserInfoByIdResponse?>

    /**
     * Accepts a null id.
     */
    fun getUserById(id: Long?): Single<UserInfoByIdResponse?>

    fun getUserByLogin(login: String): Single<UserInfoByIdResponse?>

    fun getUserByName(login: String, withStats: Boolean): Single<UserInfoByIdResponse?>

    fun updateUserInfo(
        userId: Long,
        firstName: String,
        lastName: String,
        avatarPhotoIds: Map<String, Any?>,
    ): Single<UserInfoByIdResponse?>

    /**
     * userId is nullable, and the result type is too.
     */
    fun setUserFollowed(userId: Long?, to: Boolean): Single<UserFollowedResponse?>

    fun reportUser(login: String): Completable
}
