/*
 * Forwards discussion calls to the API service: posting and deleting comments, liking and
 * unliking, paging comments and suggesting mentions. No state is kept, and each result is the
 * service's Rx stream, which runs when subscribed.
 */
package me.velnodor.android.app.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.entities.requests.CommentRequest
import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.data.entities.responses.DiscussionResponse
import me.velnodor.android.app.data.entities.responses.MentionResponse
import me.velnodor.android.app.domain.repositories.IDiscussionsRepository

class DiscussionRepository(
    private val mustApiService: MustApiService
): IDiscussionsRepository {

    /**
     * The server's Comment for the new entry is returned, not the request that was sent.
     */
    override fun addComment(discussionId: Long, commentRequest: CommentRequest): Single<Comment> {
        return mustApiService.postComment(discussionId, commentRequest)
    }

    override fun likeDiscussion(discussionId: Long): Completable {
        return mustApiService.likeDiscussion(discussionId)
    }

    /**
     * limit, fromCommentId and tillCommentId are nullable and passed on without defaults, so paging
     * is left to the server.
     */
    override fun getComments(discussionId: Long, includeComments: Boolean, limit: Int?, fromCommentId: Long?, tillCommentId: Long?): Single<DiscussionResponse> {
        return mustApiService.getDiscussion(discussionId, includeComments, limit, fromCommentId, tillCommentId)
    }

    /**
     * This reverses likeDiscussion through the service's unlike call.
     */
    override fun removeLike(discussionId: Long): Completable {
        return mustApiService.unlikeDiscussion(discussionId)
    }

    /**
     * query, limit and offset may be null and are passed on without defaults.
     */
    override fun getMentionSuggestions(discussionId: Long, query: String?, limit: Int?, offset: Int?): Single<MentionResponse> {
        return mustApiService.getMentionSuggestions(discussionId, query, limit, offset)
    }

    /**
     * Both ids are handed to the service in the same order they are received.
     */
    override fun deleteComment(id: Long, commentId: Long): Completable {
        return mustApiService.deleteComment(id, commentId)
    }
}
