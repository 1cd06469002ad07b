/*
 * Implements ProfileView as a Moxy view state that records each presenter call as a command before
 * forwarding it to the attached views. Every method follows one sequence: build the command, call
 * viewCommands.beforeApply, return early if no view is attached, call each view, then call
 * afterApply. Most commands use AddToEndSingleStrategy, which keeps only the newest command per
 * tag for replay when a view attaches. The reselect and filter-view commands use
 * OneExecutionStateStrategy and leave the queue once delivered. The tag strings in the inner
 * command classes decide which commands replace each other.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.local.Filter
import me.velnodor.android.app.data.entities.local.Sorting
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {
    /**
     * The command is queued first, so a name set while no view is attached is shown once a view
     * attaches.
     */
    override fun setName(name: String) {
        val command = SetNameCommand(name)
        viewCommands.beforeApply(command)

        // An empty views set ends the call here; afterApply runs only after a delivery.
        if (hasNotView()) return

        for (view in views) {
            view.setName(name)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The place is forwarded as given; SetPlaceCommand stores it under the field placeId.
     */
    override fun setPlace(place: Long) {
        val command = SetPlaceCommand(place)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setPlace(place)
        }

        viewCommands.afterApply(command)
    }

    override fun setWantCount(wantCount: String) {
        val command = SetWantCountCommand(wantCount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setWantCount(wantCount)
        }

        viewCommands.afterApply(command)
    }

    override fun setWatchedCount(watchedCount: String) {
        val command = SetWatchedCountCommand(watchedCount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setWatchedCount(watchedCount)
        }

        viewCommands.afterApply(command)
    }

    override fun setShowsCount(showsCount: String) {
        val command = SetShowsCountCommand(showsCount)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setShowsCount(showsCount)
        }

        viewCommands.afterApply(command)
    }

    override fun setAvatar(avatarId: String) {
        val command = SetAvatarCommand(avatarId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setAvatar(avatarId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * setVerified has no opposite method, so once queued its command stays and is replayed on
     * every attach; no command in this class removes it.
     */
    override fun setVerified() {
        val command = SetVerifiedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setVerified()
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading(isLoading: Boolean) {
        val command = ShowLoadingCommand(isLoading)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(isLoading)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both flags travel in one command, so a later call replaces both values at once in the replay
     * queue.
     */
    override fun setKindOfProfile(isSelf: Boolean, isPrivate: Boolean) {
        val command = SetKindOfProfileCommand(isSelf, isPrivate)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setKindOfProfile(isSelf, isPrivate)
        }

        viewCommands.afterApply(command)
    }

    override fun chooseTab(title: String) {
        val command = ChooseTabCommand(title)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.chooseTab(title)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command uses the same tag as chooseTab, so chooseTabByIndex replaces a pending chooseTab
     * command and the reverse. Only the most recent tab choice, by title or by index, is replayed.
     */
    override fun chooseTabByIndex(index: Int) {
        val command = ChooseTab1Command(index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.chooseTabByIndex(index)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy, beforeApply appends this command and afterApply removes it
     * after the views get it. If no view is attached, it stays queued until the next attach, is
     * applied then, and is removed.
     */
    override fun reselectTab(index: Int) {
        val command = ReselectTabCommand(index)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.reselectTab(index)
        }

        viewCommands.afterApply(command)
    }

    override fun showFollowButton(show: Boolean) {
        val command = ShowFollowButtonCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFollowButton(show)
        }

        viewCommands.afterApply(command)
    }

    override fun setUserFollowed(isFollowed: Boolean) {
        val command = SetUserFollowedCommand(isFollowed)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setUserFollowed(isFollowed)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A pending filter view is shown once: if no view is attached when this is called, the next
     * attached view opens it. The command is then dropped, so later reattaches do not reopen it.
     */
    override fun showFilterView(filterTitle: String, sortings: List<Sorting>, filters: List<Filter>) {
        val command = ShowFilterViewCommand(filterTitle, sortings, filters)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFilterView(filterTitle, sortings, filters)
        }

        viewCommands.afterApply(command)
    }

    /**
     * hideFilterView has a different tag from showFilterView. A show and a hide both queued
     * without a view are applied in call order on attach, and then both are removed.
     */
    override fun hideFilterView() {
        val command = HideFilterViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideFilterView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * count arrives as a String, so formatting is left to the caller; isFiltered and count are
     * replaced together by the next call.
     */
    override fun showFilterCounter(isFiltered: Boolean, count: String) {
        val command = ShowFilterCounterCommand(isFiltered, count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFilterCounter(isFiltered, count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest show flag is replayed, so an attach after showPopupProgress(false) does not
     * bring back the progress popup.
     */
    override fun showPopupProgress(show: Boolean) {
        val command = ShowPopupProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showPopupProgress(show)
        }

        viewCommands.afterApply(command)
    }

    inner class SetNameCommand(val name: String)
        : ViewCommand<ProfileView>("setName", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.setName(name) }
    }

    /**
     * The field is named placeId but holds the place value passed to setPlace; apply forwards it
     * back unchanged.
     */
    inner class SetPlaceCommand(val placeId: Long)
        : ViewCommand<ProfileView>("setPlace", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.setPlace(placeId) }
    }

    inner class SetWantCountCommand(val wantCount: String)
        : ViewCommand<ProfileView>("setWantCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.setWantCount(wantCount) }
    }

    inner class SetWatchedCountCommand(val watchedCount: String)
        : ViewCommand<ProfileView>("setWatchedCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.setWatchedCount(watchedCount) }
    }

    inner class SetShowsCountCommand(val showsCount: String)
        : ViewCommand<ProfileView>("setShowsCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.setShowsCount(showsCount) }
    }

    inner class SetAvatarCommand(val avatarId: String)
        : ViewCommand<ProfileView>("setAvatar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.setAvatar(avatarId) }
    }

    /**
     * Tag only, no arguments: a second setVerified call replaces the first, leaving one command in
     * the queue.
     */
    inner class SetVerifiedCommand
        : ViewCommand<ProfileView>("setVerified", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.setVerified() }
    }

    inner class ShowLoadingCommand(val isLoading: Boolean)
        : ViewCommand<ProfileView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.showLoading(isLoading) }
    }

    inner class SetKindOfProfileCommand(val isSelf: Boolean,
                                        val isPrivate: Boolean)
        : ViewCommand<ProfileView>("setKindOfProfile", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.setKindOfProfile(isSelf, isPrivate) }
    }

    inner class ChooseTabCommand(val title: String)
        : ViewCommand<ProfileView>("chooseTab", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.chooseTab(title) }
    }

    /**
     * Its tag is chooseTab rather than chooseTabByIndex, which links it to ChooseTabCommand in the
     * single-per-tag queue.
     */
    inner class ChooseTab1Command(val index: Int)
        : ViewCommand<ProfileView>("chooseTab", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.chooseTabByIndex(index) }
    }

    /**
     * Uses OneExecutionStateStrategy, as the interface declares for reselectTab, so the command is
     * removed from the queue after delivery instead of being kept for replay.
     */
    inner class ReselectTabCommand(val index: Int)
        : ViewCommand<ProfileView>("reselectTab", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileView) { view.reselectTab(index) }
    }

    inner class ShowFollowButtonCommand(val show: Boolean)
        : ViewCommand<ProfileView>("showFollowButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.showFollowButton(show) }
    }

    inner class SetUserFollowedCommand(val isFollowed: Boolean)
        : ViewCommand<ProfileView>("setUserFollowed", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.setUserFollowed(isFollowed) }
    }

    /**
     * Holds the title and both lists until a view receives them; after delivery the strategy drops
     * the command.
     */
    inner class ShowFilterViewCommand(val filterTitle: String,
                                      val sortings: List<Sorting>,
                                      val filters: List<Filter>)
        : ViewCommand<ProfileView>("showFilterView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileView) { view.showFilterView(filterTitle, sortings, filters) }
    }

    inner class HideFilterViewCommand
        : ViewCommand<ProfileView>("hideFilterView", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProfileView) { view.hideFilterView() }
    }

    inner class ShowFilterCounterCommand(val isFiltered: Boolean, val count: String)
        : ViewCommand<ProfileView>("showFilterCounter", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.showFilterCounter(isFiltered, count) }
    }

    inner class ShowPopupProgressCommand(val show: Boolean)
        : ViewCommand<ProfileView>("showPopupProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProfileView) { view.showPopupProgress(show) }
    }
}
