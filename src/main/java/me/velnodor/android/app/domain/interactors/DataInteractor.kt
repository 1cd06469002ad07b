package me.velnodor.android.app.domain.interactors

import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.AddToWantManyRequest
import me.velnodor.android.app.domain.repositories.IDataRepository
import me.velnodor.android.app.presentation.interactors.IDataInteractor

class DataInteractor(private val dataRepository: IDataRepository) : IDataInteractor {
    /**
     * Sends the ids with an empty genre list and forKids false. The result is passed on untyped.
     */
    override fun fetchByIds(ids: List<Long>): Single<Any> =
        dataRepository.addToWantMany(
            AddToWantManyRequest(
                ids = ids,
                genreIds = listOf(),
                forKids = false
            )
        )
}
