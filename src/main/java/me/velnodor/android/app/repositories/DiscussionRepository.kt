package me.velnodor.android.app.repositories

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.entities.requests.CommentRequest
import me.velnodor.android.app.data.entities.responses.CommentResponse
import me.velnodor.android.app.data.entities.responses.CommentsResponse
import me.velnodor.android.app.data.entities.responses.SuggestionsResponse
import me.velnodor.android.app.domain.repositories.IDiscussionsRepository

/**
 * A pass-through layer that sends each call to a single MustApiService request.
 */
class DiscussionRepository(
    private val mustApiService: MustApiService
): IDiscussionsRepository {

    override fun addComment(productId: Long, commentRequest: CommentRequest): Single<CommentResponse> {
        return mustApiService.postComment(productId, commentRequest)
    }

    override fun deleteComment(commentId: Long): Completable {
        return mustApiService.likeDiscussion(commentId)
    }

    /**
     * limit, offset and since are nullable and passed on without defaults, so paging is left to
     * the server.
     */
    override fun getComments(productId: Long, includeHidden: Boolean, limit: Int?, offset: Long?, since: Long?): Single<CommentsResponse> {
        return mustApiService.getDiscussion(productId, includeHidden, limit, offset, since)
    }

    override fun removeLike(commentId: Long): Completable {
        return mustApiService.unlikeDiscussion(commentId)
    }

    override fun getDiscussions(flag: Long, type: String?, limit: Int?, offset: Int?): Single<SuggestionsResponse> {
        return mustApiService.getMentionSuggestions(flag, type, limit, offset)
    }

    override fun reportComment(id: Long, mentionId: Long): Completable {
        return mustApiService.deleteComment(id, mentionId)
    }
}
