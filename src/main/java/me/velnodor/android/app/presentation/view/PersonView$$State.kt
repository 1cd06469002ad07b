/*
 * Keeps the latest value of each PersonView setter so that a view which attaches later shows the
 * same screen state. Each of the eight methods builds its own command and queues it in
 * viewCommands under AddToEndSingleStrategy. It returns early when no view is attached, and
 * otherwise calls every attached view before afterApply. Because commands are replaced per class,
 * the queue holds at most one command per method, and replay on attach applies them in the order
 * they were last set.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.ui.models.PersonScreenViewModel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PersonView$$State` : MvpViewState<PersonView>(), PersonView {

    /**
     * AddToEndSingleStrategy matches by command class, so a new setName replaces the queued one.
     */
    inner class SetNameCommand(
        val value: String
    ) : ViewCommand<PersonView>(
        "setName",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: PersonView) {
            view.setName(value)
        }
    }

    override fun setName(name: String) {
        val command = SetNameCommand(name)
        viewCommands.beforeApply(command)

        // Without an attached view the call ends after queuing, and the setName command is applied
        // when a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.setName(name)
        }

        viewCommands.afterApply(command)
    }

    inner class SetWatchedCommand(
        val first: String,
        val second: String
    ) : ViewCommand<PersonView>(
        "setWatched",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: PersonView) {
            view.setWatched(first, second)
        }
    }

    override fun setWatched(watched: String, allProducts: String) {
        // Arguments keep their order: first holds watched and second holds allProducts, and apply
        // passes them back the same way, so both strings are replaced and replayed together.
        val command = SetWatchedCommand(watched, allProducts)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setWatched(watched, allProducts)
        }

        viewCommands.afterApply(command)
    }

    inner class SetFansCommand(
        val value: String
    ) : ViewCommand<PersonView>(
        "setFans",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: PersonView) {
            view.setFans(value)
        }
    }

    override fun setFans(fans: String) {
        val command = SetFansCommand(fans)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setFans(fans)
        }

        viewCommands.afterApply(command)
    }

    inner class SetRatingCommand(
        val value: String
    ) : ViewCommand<PersonView>(
        "setRating",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: PersonView) {
            view.setRating(value)
        }
    }

    override fun setRating(rating: String) {
        val command = SetRatingCommand(rating)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setRating(rating)
        }

        viewCommands.afterApply(command)
    }

    inner class SetImageCommand(
        val value: String
    ) : ViewCommand<PersonView>(
        "setImage",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: PersonView) {
            view.setImage(value)
        }
    }

    /**
     * Even a repeat of the same URL replaces the queued command, so the queue never holds more
     * than one setImage.
     */
    override fun setImage(url: String) {
        val command = SetImageCommand(url)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setImage(url)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(
        val loading: Boolean
    ) : ViewCommand<PersonView>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: PersonView) {
            view.showLoading(loading)
        }
    }

    override fun showLoading(show: Boolean) {
        // Example: showLoading(true) and then showLoading(false), both with no view attached,
        // leave only the false command, so a view attaching afterwards is never shown the loading
        // state.
        val command = ShowLoadingCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoading(show)
        }

        viewCommands.afterApply(command)
    }

    inner class SetDetailedInfoCommand(
        val info: MutableList<out PersonScreenViewModel.PersonView>
    ) : ViewCommand<PersonView>(
        "setDetailedInfo",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: PersonView) {
            view.setDetailedInfo(info)
        }
    }

    override fun setDetailedInfo(payload: MutableList<out PersonScreenViewModel.PersonView>) {
        // A whole list is one command, so a new setDetailedInfo replaces the full queued list
        // rather than adding items to it; an empty list is queued and replayed like any other.
        val command = SetDetailedInfoCommand(payload)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setDetailedInfo(payload)
        }

        viewCommands.afterApply(command)
    }

    inner class SetBottomSheetStateCommand(
        val state: Int
    ) : ViewCommand<PersonView>(
        "setBottomSheetState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: PersonView) {
            view.setBottomSheetState(state)
        }
    }

    override fun setBottomSheetState(state: Int) {
        // The Int goes through unchanged; this class keeps only the latest value, so a view
        // attaching later is set to the last requested state, not the steps before it.
        val command = SetBottomSheetStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setBottomSheetState(state)
        }

        viewCommands.afterApply(command)
    }
}
