package me.velnodor.android.app.domain.repositories

import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.AddToWantManyRequest

interface IDataRepository {
    /**
     * Result type is Single<Any>, so callers must cast the value they receive.
     */
    fun addToWantMany(request: AddToWantManyRequest): Single<Any>
}
