package me.velnodor.android.app.domain.interactors

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.CommentRequest
import me.velnodor.android.app.domain.repositories.IDiscussionsRepository
import me.velnodor.android.app.presentation.interactors.IDiscussionInteractor

/**
 * Every method hands its arguments unchanged to the repository and returns its result. Nothing is
 * cached or retried here.
 */
class DiscussionInteractor(private val discussionsRepository: IDiscussionsRepository) : IDiscussionInteractor {
    /**
     * afterId, page and pageSize may be null and are passed through as given.
     */
    override fun getComments(
        discussionId: Long,
        asc: Boolean,
        afterId: Int?,
        page: Long?,
        pageSize: Long?
    ): Single<Any> =
        discussionsRepository.getComments(discussionId, asc, afterId, page, pageSize)
    override fun postComment(discussionId: Long, commentRequest: CommentRequest): Single<Any> =
        discussionsRepository.addComment(discussionId, commentRequest)

    override fun deleteComment(commentId: Long): Completable =
        discussionsRepository.deleteComment(commentId)

    override fun getMentions(id: Long, query: String?, page: Int?, pageSize: Int?): Single<Any> =
        discussionsRepository.getDiscussions(id, query, page, pageSize)

    override fun likeComment(commentId: Long): Completable =
        discussionsRepository.removeLike(commentId)


    override fun replyToComment(commentId: Long, body: Long): Completable =
        discussionsRepository.reportComment(commentId, body)

}
