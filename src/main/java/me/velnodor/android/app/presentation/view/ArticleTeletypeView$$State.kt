/*
 * Moxy view state for ArticleTeletypeView. Each call becomes a command that is recorded in
 * viewCommands and applied to every attached view, so the latest article and progress flag can be
 * replayed to a view that attaches later. Both commands use AddToEndSingleStrategy, which keeps
 * only the newest command for each tag.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `ArticleTeletypeView$$State` : MvpViewState<ArticleTeletypeView>(), ArticleTeletypeView {

    override fun setArticle(title: String, author: String, body: String) {
        val command = SetArticleCommand(title, author, body)
        viewCommands.beforeApply(command)

        // With no view attached the method stops here, and the command recorded by beforeApply is
        // applied when a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { it.setArticle(title, author, body) }

        // afterApply lets the strategy update the queue once the views have run the command.
        viewCommands.afterApply(command)
    }

    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.showProgress(isShow) }

        viewCommands.afterApply(command)
    }

    open inner class SetArticleCommand(val title: String, val author: String, val body: String)
        : ViewCommand<ArticleTeletypeView>("setArticle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ArticleTeletypeView) {
            view.setArticle(title, author, body)
        }
    }

    open inner class ShowProgressCommand(val isShow: Boolean)
        : ViewCommand<ArticleTeletypeView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ArticleTeletypeView) {
            view.showProgress(isShow)
        }
    }
}
