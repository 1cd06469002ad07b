/*
 * Moxy view state that queues each call as a command and forwards it to the attached views. The
 * deprecated and unsupported commands use AddToEndStrategy, so every call stays in the queue and
 * is replayed to each view that attaches. The link command is dropped once it has run.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class DeprecatedMessageViewState : MvpViewState<DeprecatedMessageView>(), DeprecatedMessageView {
    override fun setDeprecated() {
        val setDeprecatedCommand = SetDeprecatedCommand()

        viewCommands.beforeApply(setDeprecatedCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setDeprecated()
        }

        viewCommands.afterApply(setDeprecatedCommand)
    }

    override fun openGooglePlayLink() {
        val openGooglePlayLinkCommand = OpenGooglePlayLinkCommand()

        viewCommands.beforeApply(openGooglePlayLinkCommand)

        // Called with no view attached, the command waits in the queue, opens the link on the next
        // attach and is then removed. Called with a view attached, afterApply below removes it at
        // once.
        if (hasNotView()) return

        for (view in views) {
            view.openGooglePlayLink()
        }

        viewCommands.afterApply(openGooglePlayLinkCommand)
    }

    override fun setUnsupported() {
        val setUnsupportedCommand = SetUnsupportedCommand()

        viewCommands.beforeApply(setUnsupportedCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setUnsupported()
        }

        viewCommands.afterApply(setUnsupportedCommand)
    }

    inner class SetUnsupportedCommand : ViewCommand<DeprecatedMessageView>("setUnsupported", AddToEndStrategy::class.java) {
        override fun apply(view: DeprecatedMessageView) {
            view.setUnsupported()
        }
    }

    inner class OpenGooglePlayLinkCommand : ViewCommand<DeprecatedMessageView>("openGooglePlayLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeprecatedMessageView) {
            view.openGooglePlayLink()
        }
    }

    /**
     * Nothing removes these notices: setDeprecated followed by setUnsupported replays both, in
     * that order, to every later view, and repeated calls replay repeatedly.
     */
    inner class SetDeprecatedCommand : ViewCommand<DeprecatedMessageView>("setDeprecated", AddToEndStrategy::class.java) {
        override fun apply(view: DeprecatedMessageView) {
            view.setDeprecated()
        }
    }
}
