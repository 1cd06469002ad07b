package me.velnodor.android.app.domain.repositories

import io.reactivex.Single

interface ITeletypeRepository {
    fun getTeletypeArticle(postId: Long): Single<*>

    /**
     * filterType is a required String with no default.
     */
    fun searchTeletype(query: String, filterType: String): Single<*>
}
