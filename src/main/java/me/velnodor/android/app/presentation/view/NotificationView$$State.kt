/*
 * Queues and forwards the ten NotificationView switch calls so that a view attached later still
 * receives the latest value of each switch. Every method wraps its Boolean in its own command and
 * records it in viewCommands first. It then returns if no view is attached, and otherwise calls
 * each attached view directly before afterApply. Under AddToEndSingleStrategy the queue keeps the
 * commands, and when a view attaches MvpViewState replays them by calling apply on each in queue
 * order.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

/**
 * Implements NotificationView itself, so callers can talk to it as if it were the view;
 * MvpViewState supplies the views collection, the viewCommands queue and the hasNotView check used
 * in every method below.
 */
class `NotificationView$$State` :
    MvpViewState<NotificationView>(), NotificationView {

    /**
     * The tag equals the method name. AddToEndSingleStrategy drops an earlier queued command of the
     * same class, so only the newest value for this switch survives.
     */
    inner class EnableFriendJoinedAppCommand(
        val enabled: Boolean
    ) : ViewCommand<NotificationView>(
        "enableFriendJoinedApp",
        AddToEndSingleStrategy::class.java
    ) {

        /**
         * Used only when queued commands are replayed to a view that attaches later; the live path
         * in enableFriendJoinedApp calls the views directly instead.
         */
        override fun apply(view: NotificationView) {
            view.enableFriendJoinedApp(enabled)
        }
    }

    override fun enableFriendJoinedApp(enabled: Boolean) {
        // A fresh command per call captures the enabled value, so a later replay delivers exactly
        // this value rather than some current one.
        val command = EnableFriendJoinedAppCommand(enabled)
        // Queuing happens before the view check, so a call made while no view is attached is kept
        // and reaches the next view that attaches.
        viewCommands.beforeApply(command)

        // With no view attached the queued command is the only trace of the call, and afterApply
        // is skipped.
        if (hasNotView()) return

        // Each attached view gets the value once here; views already attached are not sent the
        // queued command again, so there is no double delivery.
        views.forEach {
            it.enableFriendJoinedApp(enabled)
        }

        // For AddToEndSingleStrategy this leaves the command in the queue, ready for the next
        // attaching view.
        viewCommands.afterApply(command)
    }

    /**
     * Same pattern as enableFriendJoinedApp. Its own command class keeps exactly one queued value
     * for this switch.
     */
    inner class EnableNewEpisodeSwitcherCommand(
        val enabled: Boolean
    ) : ViewCommand<NotificationView>(
        "enableNewEpisodeSwitcher",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NotificationView) {
            view.enableNewEpisodeSwitcher(enabled)
        }
    }

    override fun enableNewEpisodeSwitcher(enabled: Boolean) {
        // Example: enableNewEpisodeSwitcher(true) then enableNewEpisodeSwitcher(false) with no
        // view attached leaves only the false command queued, so a view attaching afterwards gets
        // one call with false and never sees true.
        val command = EnableNewEpisodeSwitcherCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.enableNewEpisodeSwitcher(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableFriendWantPushesCommand(
        val enabled: Boolean
    ) : ViewCommand<NotificationView>(
        "enableFriendWantPushes",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NotificationView) {
            view.enableFriendWantPushes(enabled)
        }
    }

    override fun enableFriendWantPushes(enabled: Boolean) {
        // Replacement goes by command class, not by value, so repeating the same value still
        // leaves one queued command instead of two.
        val command = EnableFriendWantPushesCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.enableFriendWantPushes(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableFollowingCommand(
        val enabled: Boolean
    ) : ViewCommand<NotificationView>(
        "enableFollowing",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NotificationView) {
            view.enableFollowing(enabled)
        }
    }

    override fun enableFollowing(enabled: Boolean) {
        val command = EnableFollowingCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.enableFollowing(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableReleaseSwitcherCommand(
        val enabled: Boolean
    ) : ViewCommand<NotificationView>(
        "enableReleaseSwitcher",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NotificationView) {
            view.enableReleaseSwitcher(enabled)
        }
    }

    override fun enableReleaseSwitcher(enabled: Boolean) {
        val command = EnableReleaseSwitcherCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.enableReleaseSwitcher(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableLikesCommand(
        val enabled: Boolean
    ) : ViewCommand<NotificationView>(
        "enableLikes",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NotificationView) {
            view.enableLikes(enabled)
        }
    }

    override fun enableLikes(enabled: Boolean) {
        val command = EnableLikesCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.enableLikes(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableCommentsCommand(
        val enabled: Boolean
    ) : ViewCommand<NotificationView>(
        "enableComments",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NotificationView) {
            view.enableComments(enabled)
        }
    }

    override fun enableComments(enabled: Boolean) {
        val command = EnableCommentsCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.enableComments(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableMentionsCommand(
        val enabled: Boolean
    ) : ViewCommand<NotificationView>(
        "enableMentions",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NotificationView) {
            view.enableMentions(enabled)
        }
    }

    override fun enableMentions(enabled: Boolean) {
        val command = EnableMentionsCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.enableMentions(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableSmartPushesSwitcherCommand(
        val enabled: Boolean
    ) : ViewCommand<NotificationView>(
        "enableSmartPushesSwitcher",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NotificationView) {
            view.enableSmartPushesSwitcher(enabled)
        }
    }

    override fun enableSmartPushesSwitcher(enabled: Boolean) {
        val command = EnableSmartPushesSwitcherCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.enableSmartPushesSwitcher(enabled)
        }

        viewCommands.afterApply(command)
    }

    inner class EnableFriendWatchedPushesCommand(
        val enabled: Boolean
    ) : ViewCommand<NotificationView>(
        "enableFriendWatchedPushes",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: NotificationView) {
            view.enableFriendWatchedPushes(enabled)
        }
    }

    /**
     * Each switch method has its own command class, and AddToEndSingleStrategy replaces by class,
     * so no switch overwrites another's queued value.
     */
    override fun enableFriendWatchedPushes(enabled: Boolean) {
        // Because a replaced command is appended at the end, replay order follows the most recent
        // changes: after enableLikes, enableComments, enableLikes, the queue replays
        // enableComments first and enableLikes last.
        val command = EnableFriendWatchedPushesCommand(enabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.enableFriendWatchedPushes(enabled)
        }

        viewCommands.afterApply(command)
    }
}
