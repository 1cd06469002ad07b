package me.velnodor.android.app.domain.repositories

import io.reactivex.Single

interface IFilesRepository {
    /**
     * folder is required; input and size are both nullable.
     */
    fun uploadFile(folder: Long, input: String?, size: Int?): Single<*>
}
