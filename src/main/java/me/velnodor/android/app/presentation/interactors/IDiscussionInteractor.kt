/*
 * Declares the comment, like and mention operations of a discussion. Reads and posting emit Single
 * responses, while liking, removing a like and deleting a comment only complete.
 */
package me.velnodor.android.app.presentation.interactors

import io.reactivex.Completable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.CommentRequest
import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.data.entities.responses.DiscussionResponse
import me.velnodor.android.app.data.entities.responses.MentionResponse

interface IDiscussionInteractor {
    /**
     * limit and the from and till comment ids are nullable, so paging by comment id is optional.
     */
    fun getComments(
        id: Long,
        includeComments: Boolean,
        limit: Int?,
        fromCommentId: Long?,
        tillCommentId: Long?,
    ): Single<DiscussionResponse>

    fun postComment(id: Long, comment: CommentRequest): Single<Comment>

    fun likeDiscussion(id: Long): Completable

    /**
     * With these defaults a caller may pass only the id. Note that count defaults to 0, not null.
     */
    fun getMentions(
        id: Long,
        mentionedUserId: String? = null,
        after: Int? = null,
        count: Int? = 0
    ): Single<MentionResponse>

    fun removeLike(id: Long): Completable
    fun deleteComment(topicId: Long, commentId: Long): Completable
}
