package me.velnodor.android.app.domain.interactors.screens

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.ProductList
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor

/**
 * Copies loaded data into two relays: productsData for lists and userStats for user info. Both
 * keep the latest value for late subscribers.
 */
class ProfileInteractor(
    private val productInteractor: IProductInteractor,
    private val userInfoInteractor: IUserInfoInteractor
) : IProfileInteractor {

    private val productsData: BehaviorRelay<Any> = BehaviorRelay.create<Any>()

    private val userStats: BehaviorRelay<Any> = BehaviorRelay.create<Any>()

    override fun getUserListsById(
        id: Long,
        list: String,
        sortBy: String,
        filters: Map<String?, String?>
    ): Single<Any> = userInfoInteractor
        .updateUserInfo(
            id,
            list,
            sortBy,
            filters
        ).doOnSuccess { data ->
            productsData.accept(data as ProductList)
        }

    override fun getUserInfoById(
        id: Long?,
        value: Boolean
    ): Single<Any> = userInfoInteractor
        .setUserFollowed(
            id = id,
            value = value
        ).doOnSuccess { data ->
            (data as UserInfoResponse).apply {
                // userStats is updated before productsData, so an observer of both sees the user
                // info first.
                userStats.accept(this)
                // Lists are pushed only when value is true and lists is non-null; otherwise
                // productsData keeps its previous value.
                if (value) lists?.let { productsData.accept(it) }
            }
        }

    override fun getUserInfoByUri(
        name: String?,
        value: Boolean
    ): Single<Any> = userInfoInteractor
        .getUserByName(
            name = name,
            value = value
        ).doOnSuccess { data ->
            (data as UserInfoResponse).apply {
                userStats.accept(this)
                if (value) lists?.let { productsData.accept(it) }
            }
        }

    override fun profileRelay(): BehaviorRelay<Any> = productsData

    override fun profileStateRelay(): BehaviorRelay<Any> = userStats
}
