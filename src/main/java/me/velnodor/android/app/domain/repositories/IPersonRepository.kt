package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single

interface IPersonRepository {
    /**
     * Only this call returns Single<Any>. The others here use Single<*> or Completable.
     */
    fun getPersonFilmography(id: Long, page: Int?, limit: Int?, query: String): Single<Any>

    fun getPersonProducts(id: Long, sortType: Boolean): Single<*>

    fun subscribeToPerson(id: Long): Completable

    fun getPerson(id: Long): Single<*>

    fun unsubscribeFromPerson(id: Long): Completable
}
