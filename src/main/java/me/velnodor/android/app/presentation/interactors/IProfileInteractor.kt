/*
 * Declares profile reads by id or by name and the loading of a profile's product list.
 * profileRelay and profileStateRelay hand the latest ProductList and UserInfoResponse to each new
 * subscriber.
 */
package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.ProductList
import me.velnodor.android.app.data.entities.responses.UserInfoResponse

interface IProfileInteractor {
    /**
     * Holds the latest lists of the shown profile.
     */
    val profileRelay: BehaviorRelay<ProductList>
    val profileStateRelay: BehaviorRelay<UserInfoResponse>


    /**
     * id is nullable, while the Boolean to must always be given.
     */
    fun getProfile(id: Long?, to: Boolean): Single<UserInfoResponse>

    fun getProfileByName(name: String, force: Boolean): Single<UserInfoResponse>

    /**
     * list, sortBy and filters are all required here, and filters maps each key to a Boolean.
     */
    fun updateProfile(
        id: Long,
        list: String,
        sortBy: String,
        filters: Map<String, Boolean>,
    ): Single<ProductList>
}
