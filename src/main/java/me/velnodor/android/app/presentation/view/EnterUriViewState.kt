/*
 * Moxy view state for the five URI check outcomes: each call is queued as a command and, if views
 * are attached, passed straight to them. All five commands use AddToEndSingleStrategy, so the
 * queue holds at most one command per outcome. A newly attached view replays them in the order of
 * their latest calls.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class EnterUriViewState : MvpViewState<EnterUriView>(), EnterUriView {
    override fun showEmptyUri() {
        var showEmptyUriView = ShowEmptyUriCommand()

        viewCommands.beforeApply(showEmptyUriView)

        // With no view attached only the queue changes, and the outcome reaches a view when it
        // attaches and the queue is replayed. Skipping afterApply loses nothing, since this
        // strategy does its work in beforeApply.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmptyUri()
        }

        viewCommands.afterApply(showEmptyUriView)
    }

    override fun showSuccessUri() {
        var showSuccessUriView = ShowSuccessUriCommand()

        viewCommands.beforeApply(showSuccessUriView)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSuccessUri()
        }

        viewCommands.afterApply(showSuccessUriView)
    }

    override fun showNotFreeUri() {
        var showNotFreeUriView = ShowNotFreeUriCommand()

        viewCommands.beforeApply(showNotFreeUriView)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotFreeUri()
        }

        viewCommands.afterApply(showNotFreeUriView)
    }

    /**
     * After showWrongLength, showEmptyUri, showWrongLength the queue holds empty-URI then
     * wrong-length: the first wrong-length command is removed and the new one is appended after
     * empty-URI.
     */
    override fun showWrongLength() {
        var showWrongLengthView = ShowWrongLengthCommand()

        viewCommands.beforeApply(showWrongLengthView)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWrongLength()
        }

        viewCommands.afterApply(showWrongLengthView)
    }

    override fun showErrorBadSymbolsUri() {
        var showErrorBadSymbolsUriView = ShowErrorBadSymbolsUriCommand()

        viewCommands.beforeApply(showErrorBadSymbolsUriView)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showErrorBadSymbolsUri()
        }

        viewCommands.afterApply(showErrorBadSymbolsUriView)
    }

    /**
     * Different command classes mean earlier results are not removed. After showEmptyUri then
     * showSuccessUri, both replay in that order and the success state is applied last.
     */
    inner class ShowSuccessUriCommand : ViewCommand<EnterUriView>("showSuccessUri", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EnterUriView) {
            view.showSuccessUri()
        }
    }

    /**
     * Holds no data, so a repeated call replaces an identical command and only changes its place
     * in the queue.
     */
    inner class ShowErrorBadSymbolsUriCommand : ViewCommand<EnterUriView>("showErrorBadSymbolsUri", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EnterUriView) {
            view.showErrorBadSymbolsUri()
        }
    }

    /**
     * Like the other outcomes, this keeps one copy per command class, placed at the end of the
     * queue.
     */
    inner class ShowNotFreeUriCommand : ViewCommand<EnterUriView>("showNotFreeUri", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EnterUriView) {
            view.showNotFreeUri()
        }
    }

    /**
     * Only the newest call of this command is kept, and its place in the queue sets the replay
     * order.
     */
    inner class ShowWrongLengthCommand : ViewCommand<EnterUriView>("showWrongLength", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EnterUriView) {
            view.showWrongLength()
        }
    }

    /**
     * Like the other outcome commands it takes no arguments, so replay tells the view which
     * outcome happened but not the URI it concerned.
     */
    inner class ShowEmptyUriCommand : ViewCommand<EnterUriView>("showEmptyUri", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EnterUriView) {
            view.showEmptyUri()
        }
    }

}
