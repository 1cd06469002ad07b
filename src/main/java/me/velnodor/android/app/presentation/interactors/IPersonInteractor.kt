/*
 * Declares reads of a person, their products and their fans, and subscribing or unsubscribing to a
 * person. personRelay streams LikePerson values to whoever is listening.
 */
package me.velnodor.android.app.presentation.interactors

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.PersonFansResponse
import me.velnodor.android.app.data.entities.responses.PersonProductsResponse
import me.velnodor.android.app.data.entities.responses.PersonResponse
import me.velnodor.android.app.domain.interactors.LikePerson

interface IPersonInteractor {
    /**
     * Emits each finished like or unlike; nothing is replayed to late subscribers.
     */
    val personRelay: PublishRelay<LikePerson>

    fun getPerson(id: Long, refresh: Boolean): Single<PersonResponse>

    fun subscribePerson(id: Long): Completable

    fun unsubscribePerson(id: Long): Completable

    fun getPersonProducts(id: Long): Single<PersonProductsResponse>

    /**
     * limit, offset and query are nullable, so paging and search are optional.
     */
    fun getPersonFans(id: Long, limit: Int?, offset: Int?, query: String?): Single<PersonFansResponse>
}
