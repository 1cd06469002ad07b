/*
 * Fetches person data from the API and keeps an in-memory map of PersonResponse values keyed by
 * person id. Only getPersonById reads or fills this map. Products, fans and subscriptions always
 * go to the network. The map lives as long as this instance and is never trimmed.
 */
package me.velnodor.android.app.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.entities.responses.PersonFansResponse
import me.velnodor.android.app.data.entities.responses.PersonProductsResponse
import me.velnodor.android.app.data.entities.responses.PersonResponse
import me.velnodor.android.app.domain.repositories.IPersonRepository

class PersonRepositoryImpl(
    private val apiService: MustApiService
): IPersonRepository {

    /**
     * Keys are taken from response.id when an entry is stored, not from the id that was requested.
     */
    private var personCache = HashMap<Long, PersonResponse>()

    override fun getPersonProducts(id: Long): Single<PersonProductsResponse> {
        return apiService.getPersonProducts(id)
    }

    /**
     * When refresh is true, the network is asked first and the cache serves only as a fallback on
     * error. Otherwise the cache is read first and the network is used only on a miss.
     */
    override fun getPersonById(id: Long, refresh: Boolean) : Single<PersonResponse> {
        return if(refresh){
            // If the network fails and id 5 is cached, the cached person is returned. If id 5 is
            // not cached, the original error is passed on.
            apiService.getPerson(id)
                .onErrorResumeNext { error: Throwable ->
                    personCache[id]?.let { Single.just(it) } ?: Single.error<PersonResponse>(error)
                }
                .doOnSuccess { response ->
                    putPersonInCache(response!!)
                }
        } else {
            // The fallback Single is created on every call, but it is subscribed only when the
            // cache read errors. On a cache hit, doOnSuccess simply rewrites the same entry.
            getCachedPerson(id)
                .onErrorResumeNext(
                    apiService.getPerson(id)
                )
                .doOnSuccess { putPersonInCache(it!!)}
        }
    }

    private fun getCachedPerson(id: Long): Single<PersonResponse> {
        val response = personCache[id]
        return if(response != null){
            Single.just(response)
        } else {
            // This error only signals a cache miss, and the fallback in getPersonById replaces it.
            Single.error(Exception("No cached person"))
        }
    }

    private fun putPersonInCache(response: PersonResponse) {
        // A response whose id differs from the requested id is stored under its own id.
        val id = response.id
        personCache[id] = response
    }

    override fun getPersonFans(id: Long, limit: Int?, offset: Int?, query: String?): Single<PersonFansResponse> {
        return apiService.getPersonFans(id, limit, offset, query)
    }

    /**
     * Subscribing to a person maps to the service's likePerson call.
     */
    override fun subscribeToPerson(id: Long): Completable {
        return apiService.likePerson(id)
    }

    override fun unsubscribeFromPerson(id: Long): Completable {
        return apiService.unlikePerson(id)
    }
}
