package me.velnodor.android.app.domain.interactors

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.PersonFansResponse
import me.velnodor.android.app.data.entities.responses.PersonProductsResponse
import me.velnodor.android.app.data.entities.responses.PersonResponse
import me.velnodor.android.app.domain.repositories.IPersonRepository
import me.velnodor.android.app.presentation.interactors.IPersonInteractor

class PersonInteractor(
    private val personRepository: IPersonRepository
) : IPersonInteractor {

    /**
     * Each like or unlike is pushed here only after the request completes, so other screens
     * showing the same person can adjust their like count.
     */
    private val likeEvents: PublishRelay<LikePerson> = PublishRelay.create()

    override val personRelay: PublishRelay<LikePerson> get() = likeEvents

    /**
     * With refresh the network is asked first; otherwise a cached person is served when there is
     * one.
     */
    override fun getPerson(id: Long, refresh: Boolean): Single<PersonResponse> =
        personRepository.getPersonById(id, refresh)

    override fun subscribePerson(id: Long): Completable =
        personRepository.subscribeToPerson(id)
            .doOnComplete { likeEvents.accept(LikePerson(id, true)) }

    override fun unsubscribePerson(id: Long): Completable =
        personRepository.unsubscribeFromPerson(id)
            .doOnComplete { likeEvents.accept(LikePerson(id, false)) }

    override fun getPersonProducts(id: Long): Single<PersonProductsResponse> =
        personRepository.getPersonProducts(id)

    override fun getPersonFans(id: Long, limit: Int?, offset: Int?, query: String?): Single<PersonFansResponse> =
        personRepository.getPersonFans(id, limit, offset, query)
}
