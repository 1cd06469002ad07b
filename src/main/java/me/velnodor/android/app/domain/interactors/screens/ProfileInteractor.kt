/*
 * Loads profile data through userInfoInteractor and caches the latest results in two relays, one
 * for user info and one for a product list, which the screen observes through the exposed
 * properties. A load pushes into a relay only on success, so a failed call leaves the previous
 * values in place. The product-list relay is filled by updateProfile or, when value is true, by
 * the lists inside a profile response, and whichever succeeds last wins.
 */
package me.velnodor.android.app.domain.interactors.screens

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.ProductList
import me.velnodor.android.app.data.entities.responses.UserInfoResponse
import me.velnodor.android.app.presentation.interactors.IProductInteractor
import me.velnodor.android.app.presentation.interactors.IProfileInteractor
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor

class ProfileInteractor(
    private val productInteractor: IProductInteractor,
    private val userInfoInteractor: IUserInfoInteractor
) : IProfileInteractor {

    private val productsData: BehaviorRelay<ProductList> = BehaviorRelay.create<ProductList>()

    private val userStats: BehaviorRelay<UserInfoResponse> = BehaviorRelay.create<UserInfoResponse>()

    override fun updateProfile(
        id: Long,
        list: String,
        sortBy: String,
        filters: Map<String, Boolean>
    ): Single<ProductList> = userInfoInteractor
        .getUserList(
            id,
            list,
            sortBy,
            filters
        ).doOnSuccess { data ->
            productsData.accept(data)
        }

    override fun getProfile(
        id: Long?,
        value: Boolean
    ): Single<UserInfoResponse> = userInfoInteractor
        .getUserInfoById(
            id = id,
            value = value
        ).doOnSuccess { data ->
            data.apply {
                userStats.accept(this)
                // When value is false or the response has no lists, only userStats is updated and
                // productsData keeps its earlier list.
                if (value) lists?.let { productsData.accept(it) }
            }
        }

    override fun getProfileByName(
        name: String,
        value: Boolean
    ): Single<UserInfoResponse> = userInfoInteractor
        .getUserByName(
            name = name,
            value = value
        ).doOnSuccess { data ->
            data.apply {
                userStats.accept(this)
                if (value) lists?.let { productsData.accept(it) }
            }
        }

    /**
     * Same instance as productsData, so a new subscriber gets the last list at once.
     */
    override val profileRelay: BehaviorRelay<ProductList> get() = productsData

    override val profileStateRelay: BehaviorRelay<UserInfoResponse> get() = userStats
}
