/*
 * Declares a single call that sends an AddToWantManyRequest and emits one AddToWantManyResponse.
 */
package me.velnodor.android.app.domain.repositories

import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.AddToWantManyRequest
import me.velnodor.android.app.data.entities.responses.AddToWantManyResponse

interface IDataRepository {
    fun addToWantMany(request: AddToWantManyRequest): Single<AddToWantManyResponse>
}
