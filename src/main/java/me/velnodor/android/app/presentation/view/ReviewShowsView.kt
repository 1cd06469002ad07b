/*
 * Declares the contract a presenter uses to drive a comment thread screen: adding and updating
 * comments, the input field, mentions, the edit popup and progress. Methods without their own
 * annotation take AddToEndSingleStrategy from the interface, so only their latest call is replayed
 * to a view that attaches later.
 */
package me.velnodor.android.app.presentation.view

import java.util.ArrayList

import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.ui.models.ReviewViewModel

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ReviewShowsView : MvpView {
    fun addComment(commentView: ReviewViewModel.CommentReviewView)

    fun scrollToBottom()

    fun addViews(reviewModels: ArrayList<ReviewViewModel.CommentReviewView>)

    fun setEnterField(text: String)

    fun showEditPopup(comment: Comment, isEditing: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    fun addText(text: String)

    fun setMentions(mentions: List<User>)

    @StateStrategyType(value = AddToEndStrategy::class)
    fun addMentions(mentions: List<User>)

    @StateStrategyType(value = AddToEndStrategy::class)
    fun updateItem(comment: Comment)

    fun showEditCommentLayout(isShowed: Boolean)

    fun setReviewModel(review: List<ReviewViewModel.ReviewView>)

    /**
     * clearField, showProgress and showMessageProgress use SkipStrategy, so a call made while no
     * view is attached is lost and is not replayed later.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun clearField()

    @StateStrategyType(value = SkipStrategy::class)
    fun showProgress(show: Boolean)

    @StateStrategyType(value = SkipStrategy::class)
    fun showMessageProgress(show: Boolean)
}
