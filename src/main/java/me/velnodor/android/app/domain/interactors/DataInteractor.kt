/*
 * Wraps a list of product ids in an AddToWantManyRequest and hands it to the data repository.
 */
package me.velnodor.android.app.domain.interactors

import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.AddToWantManyRequest
import me.velnodor.android.app.data.entities.responses.AddToWantManyResponse
import me.velnodor.android.app.domain.repositories.IDataRepository
import me.velnodor.android.app.presentation.interactors.IDataInteractor

/**
 * Holds no state; each call builds a fresh request and returns the repository's Single without
 * adding schedulers or error handling.
 */
class DataInteractor(private val dataRepository: IDataRepository) : IDataInteractor {
    /**
     * Sends the ids with an empty person list and force false.
     */
    override fun addToWantMany(ids: List<Long>): Single<AddToWantManyResponse> =
        dataRepository.addToWantMany(
            AddToWantManyRequest(
                products = ids,
                productsOfPerson = listOf(),
                force = false
            )
        )
}
