package me.velnodor.android.app.domain.interactors

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.CommentRequest
import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.data.entities.responses.DiscussionResponse
import me.velnodor.android.app.data.entities.responses.MentionResponse
import me.velnodor.android.app.domain.repositories.IDiscussionsRepository
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor

/**
 * Every method hands its arguments unchanged to the repository and returns its result. Nothing is
 * cached or retried here.
 */
class DiscussionInteractor(private val discussionsRepository: IDiscussionsRepository) : IDiscussionInteractor {
    /**
     * limit, fromCommentId and tillCommentId may be null and are passed through as given.
     */
    override fun getComments(
        discussionId: Long,
        includeComments: Boolean,
        limit: Int?,
        fromCommentId: Long?,
        tillCommentId: Long?
    ): Single<DiscussionResponse> =
        discussionsRepository.getComments(discussionId, includeComments, limit, fromCommentId, tillCommentId)
    override fun postComment(discussionId: Long, commentRequest: CommentRequest): Single<Comment> =
        discussionsRepository.addComment(discussionId, commentRequest)

    // Callers like a review through this one; the likes go on the review's discussion.
    override fun likeDiscussion(discussionId: Long): Completable =
        discussionsRepository.likeDiscussion(discussionId)

    override fun getMentions(id: Long, query: String?, limit: Int?, offset: Int?): Single<MentionResponse> =
        discussionsRepository.getMentionSuggestions(id, query, limit, offset)

    // ... and take the like back through this one.
    override fun removeLike(discussionId: Long): Completable =
        discussionsRepository.removeLike(discussionId)


    // Deletes the comment commentId from the discussion.
    override fun deleteComment(discussionId: Long, commentId: Long): Completable =
        discussionsRepository.deleteComment(discussionId, commentId)

}
