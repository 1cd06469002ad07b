/*
 * Declares discussion calls keyed by the discussion id: fetching a comment window, mention
 * suggestions, likes, and adding or deleting comments.
 */
package me.velnodor.android.app.domain.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.CommentRequest
import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.data.entities.responses.DiscussionResponse
import me.velnodor.android.app.data.entities.responses.MentionResponse

interface IDiscussionsRepository {
    /**
     * limit, fromCommentId and tillCommentId are nullable, so any bound of the comment window may
     * be left out.
     */
    fun getComments(id: Long, includeComments: Boolean, limit: Int?, fromCommentId: Long?, tillCommentId: Long?): Single<DiscussionResponse>

    /**
     * query, limit and offset are nullable, so suggestions can be asked for with no filter or
     * paging bounds.
     */
    fun getMentionSuggestions(id: Long, query: String?, limit: Int?, offset: Int?): Single<MentionResponse>

    fun likeDiscussion(id: Long): Completable

    fun addComment(id: Long, request: CommentRequest): Single<Comment>

    fun removeLike(id: Long): Completable

    /**
     * Takes both the discussion id and the comment id and only completes or fails, whereas
     * addComment emits the new Comment.
     */
    fun deleteComment(id: Long, commentId: Long): Completable
}
