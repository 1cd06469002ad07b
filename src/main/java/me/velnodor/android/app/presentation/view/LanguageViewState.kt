/*
 * Moxy view state for LanguageView. Each setter queues a command and forwards the string to every
 * attached view, and if no view is attached the command is left for replay on the next attach.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `LanguageView$$State` : MvpViewState<LanguageView>(), LanguageView {
    /**
     * All three commands use AddToEndSingleStrategy with distinct classes, so the queue holds at
     * most one command per code. For example, setStoreCode("a") followed by setStoreCode("b")
     * replays only "b".
     */
    inner class SetStoreCodeCommand(val storeCode: String) : ViewCommand<LanguageView>("setStoreCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.setStoreCode(storeCode)
        }
    }

    override fun setStoreCode(info: String) {
        val command = SetStoreCodeCommand(info)
        viewCommands.beforeApply(command)
        // Returning before afterApply keeps the command queued while no view exists.
        if (hasNotView()) return

        views.forEach {
            it.setStoreCode(info)
        }
        viewCommands.afterApply(command)
    }

    inner class SetCinemaCodeCommand(val cinemaCode: String) : ViewCommand<LanguageView>("setCinemaCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.setCinemaCode(cinemaCode)
        }
    }

    override fun setCinemaCode(info: String) {
        val command = SetCinemaCodeCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setCinemaCode(info)
        }
        viewCommands.afterApply(command)
    }

    inner class SetLanguageCodeCommand(val languageCode: String) : ViewCommand<LanguageView>("setLanguageCode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LanguageView) {
            view.setLanguageCode(languageCode)
        }
    }

    /**
     * beforeApply must stay first so that calls made while detached are still recorded.
     */
    override fun setLanguageCode(info: String) {
        val command = SetLanguageCodeCommand(info)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setLanguageCode(info)
        }
        viewCommands.afterApply(command)
    }
}
