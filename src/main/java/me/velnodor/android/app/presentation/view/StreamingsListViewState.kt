/*
 * Turns each StreamingsListView call into a command and forwards it to every attached view,
 * storing commands so a view that attaches later can catch up. setData uses
 * AddToEndSingleStrategy, so only the latest list replays. openLink and openGp use
 * OneExecutionStateStrategy, so each open runs once, on the attached view or on the next one to
 * attach.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.Streaming
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `StreamingsListView$$State` : MvpViewState<StreamingsListView>(), StreamingsListView {

    override fun openGp(appId: String) {
        val command = OpenGpCommand(appId)
        viewCommands.beforeApply(command)

        // Leaving before afterApply keeps the open command queued; it fires once when a view
        // attaches and is then removed.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openGp(appId)
        }

        viewCommands.afterApply(command)
    }

    override fun openLink(url: String) {
        val command = OpenLinkCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.openLink(url)
        }

        viewCommands.afterApply(command)
    }

    override fun setData(streamings: List<Streaming>) {
        val command = SetDataCommand(streamings)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setData(streamings)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replacing rather than appending means a detached screen given two lists replays only the
     * second.
     */
    inner class SetDataCommand(val streamings: List<Streaming>) : ViewCommand<StreamingsListView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StreamingsListView) {
            view.setData(streamings)
        }
    }

    inner class OpenLinkCommand(val url: String) : ViewCommand<StreamingsListView>("openLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StreamingsListView) {
            view.openLink(url)
        }
    }

    inner class OpenGpCommand(val appId: String) : ViewCommand<StreamingsListView>("openGp", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StreamingsListView) {
            view.openGp(appId)
        }
    }
}
