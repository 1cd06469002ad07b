package me.velnodor.android.app.domain.repositories

import io.reactivex.Single

interface IFilesRepository {
    /**
     * Saves the product's sharing image of the given type and emits the saved file's path; rate
     * is left out of the request when null.
     */
    fun getSharingImage(id: Long, type: String, rate: Int?): Single<String>
}
