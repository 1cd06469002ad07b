package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.CommentRequest

interface IDiscussionsRepository {
    /**
     * limit, startId and endId are nullable, so any bound of the comment window may be left out.
     */
    fun getComments(id: Long, includeReplies: Boolean, limit: Int?, startId: Long?, endId: Long?): Single<*>

    fun getDiscussions(id: Long, sortType: String, page: Int?, limit: Int?): Single<*>

    fun deleteComment(id: Long): Completable

    fun addComment(id: Long, request: CommentRequest): Single<*>

    fun removeLike(id: Long): Completable

    fun reportComment(id: Long, commentId: Long): Completable
}
