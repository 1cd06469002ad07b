package me.velnodor.android.app.repositories

import io.reactivex.Single
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.entities.requests.AddToWantManyRequest
import me.velnodor.android.app.data.entities.responses.AddToWantManyResponse
import me.velnodor.android.app.domain.repositories.IDataRepository

class DataRepositoryImpl(
    private val apiService: MustApiService
): IDataRepository {

    /**
     * All entries are sent in one request, and the server's answer is returned as is.
     */
    override fun addToWantMany(addToWantManyRequest: AddToWantManyRequest): Single<AddToWantManyResponse> {
        return apiService.addWantMany(addToWantManyRequest)
    }
}
