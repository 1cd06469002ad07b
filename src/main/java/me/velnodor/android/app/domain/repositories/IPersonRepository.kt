/*
 * Declares calls about a person: details, fans, products, and subscribing or unsubscribing, which
 * only complete or fail.
 */
package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.PersonFansResponse
import me.velnodor.android.app.data.entities.responses.PersonProductsResponse
import me.velnodor.android.app.data.entities.responses.PersonResponse

interface IPersonRepository {
    /**
     * One page of the person's fans; a null query lists them all.
     */
    fun getPersonFans(id: Long, limit: Int?, offset: Int?, query: String?): Single<PersonFansResponse>

    /**
     * refresh is a non-null flag, unlike the optional paging arguments of getPersonFans.
     */
    fun getPersonById(id: Long, refresh: Boolean): Single<PersonResponse>

    fun subscribeToPerson(id: Long): Completable

    fun getPersonProducts(id: Long): Single<PersonProductsResponse>

    fun unsubscribeFromPerson(id: Long): Completable
}
