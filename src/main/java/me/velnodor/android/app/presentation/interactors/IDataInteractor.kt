/*
 * Declares one batch call that takes many product ids at once and emits a single
 * AddToWantManyResponse.
 */
package me.velnodor.android.app.presentation.interactors

import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.AddToWantManyResponse

interface IDataInteractor {
    fun addToWantMany(ids: List<Long>): Single<AddToWantManyResponse>
}
