package me.velnodor.android.app.presentation.interactors

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.CommentRequest

interface IDiscussionInteractor {
    fun getComments(
        id: Long,
        all: Boolean,
        page: Int?,
        count: Long?,
        after: Long?,
    ): Single<CommentsResponse>

    fun postComment(id: Long, comment: CommentRequest): Single<CommentResponse>

    fun deleteComment(id: Long): Completable

    /**
     * count defaults to 0, not null, when omitted.
     */
    fun getMentions(
        id: Long,
        mentionedUserId: String? = null,
        after: Int? = null,
        count: Int? = 0
    ): Single<MentionsResponse>

    fun likeComment(id: Long): Completable
    fun replyToComment(topicId: Long, commentId: Long): Completable
}
