/*
 * Stands between a presenter and the ReviewShowsView instances attached to it. Each call is
 * wrapped in a command, handed to the shared viewCommands queue, and then forwarded to every
 * attached view. The queue keeps or drops commands according to the strategy named by each command
 * class, and Moxy replays the kept commands when a view attaches, so that strategy decides what a
 * recreated screen shows. Every method follows the same order: create the command, call
 * beforeApply, return early when no view is attached, call each view, then call afterApply.
 */
package me.velnodor.android.app.presentation.view

import java.util.ArrayList

import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.ui.models.ReviewViewModel

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ReviewShowsView$$State` : MvpViewState<ReviewShowsView>(), ReviewShowsView{
    /**
     * beforeApply has to run before the hasNotView check, because that step queues the command, so
     * a comment added while the screen is detached still reaches the view on attach.
     * AddCommentCommand uses AddToEndStrategy, so every comment stays queued: three calls replay
     * as three addComment calls in the same order.
     */
    override fun addComment(commentView: ReviewViewModel.CommentReviewView) {
        val command = AddCommentCommand(commentView)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.addComment(commentView)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ScrollToBottomCommand uses SkipStrategy, so nothing is queued: a scroll requested while no
     * view is attached is lost, and a view that attaches later is not scrolled.
     */
    override fun scrollToBottom() {
        val command = ScrollToBottomCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.scrollToBottom()
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddViewsCommand stores the list reference it is given, and with AddToEndStrategy every batch
     * is queued. Replay therefore adds each batch again in call order, and any later changes to a
     * list show up when its command is replayed.
     */
    override fun addViews(reviewModels: ArrayList<ReviewViewModel.CommentReviewView>) {
        val command = AddViewsCommand(reviewModels)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.addViews(reviewModels)
        }
        viewCommands.afterApply(command)
    }

    override fun setEnterField(text: String) {
        val command = SetEnterFieldCommand(text)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.setEnterField(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * ShowEditPopupCommand keeps one command per class, so only the last popup survives: a call
     * for comment A and then one for comment B replays only B's popup, with B's isEditing flag.
     */
    override fun showEditPopup(comment: Comment, isEditing: Boolean) {
        val command = ShowEditPopupCommand(comment, isEditing)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.showEditPopup(comment, isEditing)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each addText call is kept, so the text pieces replay in the order they were sent. With
     * setEnterField, only the latest value is replayed.
     */
    override fun addText(text: String) {
        val command = AddTextCommand(text)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.addText(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * setMentions replaces any queued setMentions, but queued addMentions commands belong to a
     * different class and remain. After setMentions(a), addMentions(b), setMentions(c), the queue
     * holds addMentions(b) followed by setMentions(c).
     */
    override fun setMentions(mentions: List<User>) {
        val command = SetMentionsCommand(mentions)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.setMentions(mentions)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Every update is queued with AddToEndStrategy, so editing one comment twice replays both
     * updates, with the later one last.
     */
    override fun updateItem(comment: Comment) {
        val command = UpdateItemCommand(comment)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.updateItem(comment)
        }
        viewCommands.afterApply(command)
    }

    override fun showEditCommentLayout(isShowed: Boolean) {
        val command = ShowEditCommentLayoutCommand(isShowed)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.showEditCommentLayout(isShowed)
        }
        viewCommands.afterApply(command)
    }

    override fun setReviewModel(review: List<ReviewViewModel.ReviewView>) {
        val command = SetReviewModelCommand(review)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.setReviewModel(review)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command is never queued, so clearing reaches only the views attached at the moment of
     * the call.
     */
    override fun clearField() {
        val command = ClearFieldCommand()
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.clearField()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Neither progress command is queued. A view that attaches after showProgress(true) starts
     * without that progress state, whatever value the presenter last sent.
     */
    override fun showProgress(show: Boolean) {
        val command = ShowProgressCommand(show)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.showProgress(show)
        }
        viewCommands.afterApply(command)
    }

    override fun addMentions(mentions: List<User>) {
        val command = AddMentionsCommand(mentions)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.addMentions(mentions)
        }
        viewCommands.afterApply(command)
    }

    override fun showMessageProgress(show: Boolean) {
        val command = ShowMessageProgressCommand(show)
        viewCommands.beforeApply(command)
        if(hasNotView()) return
        views.forEach {
            it.showMessageProgress(show)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches by command class: a new call removes the queued
     * SetReviewModelCommand and goes to the end.
     */
    inner class SetReviewModelCommand(val reviewModels: List<ReviewViewModel.ReviewView>) :
        ViewCommand<ReviewShowsView>("setReviewModel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.setReviewModel(reviewModels)
        }
    }

    /**
     * Each inner command stores its arguments and repeats the matching call in apply. The first
     * constructor argument is the method name, and the strategy class decides how the queue
     * handles the command.
     */
    inner class ShowProgressCommand(val show: Boolean) :
        ViewCommand<ReviewShowsView>("showProgress", SkipStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.showProgress(show)
        }
    }

    inner class ShowMessageProgressCommand(val show: Boolean) :
        ViewCommand<ReviewShowsView>("showMessageProgress", SkipStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.showMessageProgress(show)
        }
    }

    inner class ClearFieldCommand :
        ViewCommand<ReviewShowsView>("clearField", SkipStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.clearField()
        }
    }

    inner class ShowEditPopupCommand(val comment: Comment, val isEditing: Boolean) :
        ViewCommand<ReviewShowsView>("showEditPopup", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.showEditPopup(comment, isEditing)
        }
    }

    inner class AddCommentCommand(val commentView: ReviewViewModel.CommentReviewView) :
        ViewCommand<ReviewShowsView>("addComment", AddToEndStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.addComment(commentView)
        }
    }

    inner class AddTextCommand(val text: String) :
        ViewCommand<ReviewShowsView>("addText", AddToEndStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.addText(text)
        }
    }

    /**
     * Only the latest visibility is kept: showEditCommentLayout(true) followed by
     * showEditCommentLayout(false) replays only false.
     */
    inner class ShowEditCommentLayoutCommand(val isShowed: Boolean) :
        ViewCommand<ReviewShowsView>("showEditCommentLayout", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.showEditCommentLayout(isShowed)
        }
    }

    inner class SetMentionsCommand(val mentions: List<User>) :
        ViewCommand<ReviewShowsView>("setMentions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.setMentions(mentions)
        }
    }

    inner class AddMentionsCommand(val mentions: List<User>) :
        ViewCommand<ReviewShowsView>("addMentions", AddToEndStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.addMentions(mentions)
        }
    }

    inner class SetEnterFieldCommand(val text: String) :
        ViewCommand<ReviewShowsView>("setEnterField", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.setEnterField(text)
        }
    }

    inner class AddViewsCommand(val reviewModels: ArrayList<ReviewViewModel.CommentReviewView>) :
        ViewCommand<ReviewShowsView>("addViews", AddToEndStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.addViews(reviewModels)
        }
    }

    inner class ScrollToBottomCommand :
        ViewCommand<ReviewShowsView>("scrollToBottom", SkipStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.scrollToBottom()
        }
    }

    inner class UpdateItemCommand(val comment: Comment) :
        ViewCommand<ReviewShowsView>("updateItem", AddToEndStrategy::class.java) {
        override fun apply(view: ReviewShowsView) {
            view.updateItem(comment)
        }
    }
}
