/*
 * Declares reads of user data: a user by id or by name, a user's product list, the signed-in
 * user's view of a product, the current leaderboard, and profile sharing by URI.
 */
package me.velnodor.android.app.presentation.interactors

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.LeaderboardResponse
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.data.entities.responses.ProductList
import me.velnodor.android.app.data.entities.responses.UserInfoResponse

interface IUserInfoInteractor {
    /**
     * A Single exposed as a property, so it is read without arguments.
     */
    val currentLeaderboard: Single<LeaderboardResponse>

    fun getProductInfoSelf(productId: Long, refresh: Boolean = false): Single<ProductInfoResponse>

    /**
     * id is nullable, as it is in getUserInfoById.
     */
    fun getUserById(id: Long?): Single<UserInfoResponse>

    fun getProfileShareText(uri: String): Single<String>

    /**
     * A null name stands for the signed-in account.
     */
    fun getUserByName(name: String?, value: Boolean): Single<UserInfoResponse>

    /**
     * Every argument is required, and filters maps each key to a Boolean.
     */
    fun getUserList(
        userId: Long,
        list: String,
        sortBy: String,
        filters: Map<String, Boolean>,
    ): Single<ProductList>

    /**
     * id is nullable.
     */
    fun getUserInfoById(id: Long?, value: Boolean): Single<UserInfoResponse>

    /**
     * Unlike getProfileShareText, which emits text, this only completes.
     */
    fun copyProfileLink(uri: String): Completable
}
