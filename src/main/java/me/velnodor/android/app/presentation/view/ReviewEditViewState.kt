/*
 * Records every call a presenter makes on ReviewEditView as a command and forwards it to the
 * attached views, so that a view attaching later is brought up to the current state. Each method
 * builds a command and passes it to viewCommands.beforeApply, then returns early if no view is
 * attached. Otherwise it calls every attached view and then afterApply. Field setters, both
 * loading flags and storiesLoaded use AddToEndSingleStrategy, keeping only the newest command of
 * each class. The share calls and finishEditReview use OneExecutionStateStrategy, which queues
 * every call and drops it once it has run.
 */
package me.velnodor.android.app.presentation.view

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ReviewEditView$$State` : MvpViewState<ReviewEditView>(), ReviewEditView {
    /**
     * With no view attached, setDate("a") then setName("b") then setDate("c") leaves the queue as
     * [SetNameCommand("b"), SetDateCommand("c")]: the newer date command removes the older one and
     * goes to the end, and an attaching view replays in that order.
     */
    override fun setDate(date: String) {
        val dateCommand = SetDateCommand(date)
        viewCommands.beforeApply(dateCommand)

        // The command is already queued by beforeApply, so returning here still lets the next
        // attached view receive it; only the forwarding and afterApply are skipped.
        if (hasNotView()) return

        for (view in views) {
            view.setDate(date)
        }
        // Under AddToEndSingleStrategy afterApply leaves the queue unchanged, so this date stays
        // stored and is replayed on every later attach.
        viewCommands.afterApply(dateCommand)
    }

    /**
     * The rate is kept as an Int here, while the share calls take rate as a String, so any
     * conversion has to happen before those calls.
     */
    override fun setRate(rate: Int) {
        val rateCommand = SetRateCommand(rate)
        viewCommands.beforeApply(rateCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setRate(rate)
        }
        viewCommands.afterApply(rateCommand)
    }

    override fun setName(name: String) {
        val nameCommand = SetNameCommand(name)
        viewCommands.beforeApply(nameCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setName(name)
        }
        viewCommands.afterApply(nameCommand)
    }

    override fun setSubtitle(subtitle: String) {
        val subtitleCommand = SetSubtitleCommand(subtitle)
        viewCommands.beforeApply(subtitleCommand)

        if (hasNotView()) return

        for (view in views) {
            view.setSubtitle(subtitle)
        }
        viewCommands.afterApply(subtitleCommand)
    }

    override fun setPosterImage(posterImage: String) {
        val subText = SetPosterImageCommand(posterImage)
        viewCommands.beforeApply(subText)

        if (hasNotView()) return

        for (view in views) {
            view.setPosterImage(posterImage)
        }
        viewCommands.afterApply(subText)
    }

    override fun setBodyReview(body: String) {
        val bodyText = SetBodyReviewCommand(body)
        viewCommands.beforeApply(bodyText)

        if (hasNotView()) return

        for (view in views) {
            view.setBodyReview(body)
        }
        viewCommands.afterApply(bodyText)
    }

    /**
     * Worked example with no view attached: calling this twice queues two ShareFacebookAppCommand
     * entries, because OneExecutionStateStrategy appends without removing earlier ones; an
     * attaching view then runs both shares in call order.
     */
    override fun shareFacebookApp(subtitle: String, date: String, body: String, rate: String, posterImage: String) {
        val facebookAppCommand = ShareFacebookAppCommand(subtitle, date, body, rate, posterImage)
        viewCommands.beforeApply(facebookAppCommand)

        // Returning before afterApply keeps the command queued, so the next view to attach
        // performs the share once instead of it being lost.
        if (hasNotView()) return

        for (view in views) {
            view.shareFacebookApp(subtitle, date, body, rate, posterImage)
        }
        // Under OneExecutionStateStrategy afterApply removes the command from the queue, so a
        // share already delivered to a view is not replayed on reattach.
        viewCommands.afterApply(facebookAppCommand)
    }

    /**
     * Takes the same four text fields as shareFacebookApp, but with no posterImage argument.
     */
    override fun shareFacebookWeb(subtitle: String, date: String, body: String, rate: String) {
        val facebookWebCommand = ShareFacebookWebCommand(subtitle, date, body, rate)
        viewCommands.beforeApply(facebookWebCommand)

        if (hasNotView()) return

        for (view in views) {
            view.shareFacebookWeb(subtitle, date, body, rate)
        }
        viewCommands.afterApply(facebookWebCommand)
    }

    /**
     * Has the same arguments as shareFacebookWeb but calls a different view method through its own
     * command class; each call still runs once.
     */
    override fun shareFacebookWebLink(subtitle: String, date: String, body: String, rate: String) {
        val facebookWebLinkCommand = ShareFacebookWebLinkCommand(subtitle, date, body, rate)
        viewCommands.beforeApply(facebookWebLinkCommand)

        if (hasNotView()) return

        for (view in views) {
            view.shareFacebookWebLink(subtitle, date, body, rate)
        }
        viewCommands.afterApply(facebookWebLinkCommand)
    }

    override fun shareOther(text: String) {
        val facebookWebLinkCommand = ShareOtherCommand(text)
        viewCommands.beforeApply(facebookWebLinkCommand)

        if (hasNotView()) return

        for (view in views) {
            view.shareOther(text)
        }
        viewCommands.afterApply(facebookWebLinkCommand)
    }

    override fun shareInstagram(text: String) {
        val facebookInstagramCommand = ShareInstagramCommand(text)
        viewCommands.beforeApply(facebookInstagramCommand)

        if (hasNotView()) return

        for (view in views) {
            view.shareInstagram(text)
        }
        viewCommands.afterApply(facebookInstagramCommand)
    }

    override fun shareStories(text: String, rate: String) {
        val shareStoriesCommand = ShareStoriesCommand(text, rate)
        viewCommands.beforeApply(shareStoriesCommand)

        if (hasNotView()) return

        for (view in views) {
            view.shareStories(text, rate)
        }
        viewCommands.afterApply(shareStoriesCommand)
    }

    override fun finishEditReview() {
        val finishEditCommand = FinishEditReviewCommand()
        viewCommands.beforeApply(finishEditCommand)

        if (hasNotView()) return

        for (view in views) {
            view.finishEditReview()
        }
        viewCommands.afterApply(finishEditCommand)
    }

    override fun showLoading(loading: Boolean) {
        val commandLoading = ShowLoadingCommand(loading)
        viewCommands.beforeApply(commandLoading)

        if (hasNotView()) return

        for (view in views) {
            view.showLoading(loading)
        }
        viewCommands.afterApply(commandLoading)
    }

    override fun storiesLoading(loading: Boolean) {
        // This flag has its own command class, separate from showLoading, so the two loading states
        // are kept and replayed independently.
        val commandLoading = StoriesLoadingCommand(loading)
        viewCommands.beforeApply(commandLoading)

        if (hasNotView()) return

        for (view in views) {
            view.storiesLoading(loading)
        }
        viewCommands.afterApply(commandLoading)
    }

    /**
     * storiesLoaded is kept under AddToEndSingleStrategy and nothing in this class removes it, so
     * once called it is replayed to every view that attaches afterwards, even after a later
     * storiesLoading(true), because the two are different command classes.
     */
    override fun storiesLoaded() {
        val commandLoading = StoriesLoadedCommand()
        viewCommands.beforeApply(commandLoading)

        if (hasNotView()) return

        for (view in views) {
            view.storiesLoaded()
        }
        viewCommands.afterApply(commandLoading)
    }

    /**
     * The tag equals the method name. AddToEndSingleStrategy keeps only the newest command of each
     * command class; it does not look at the tag.
     */
    inner class SetPosterImageCommand(val posterImage: String) : ViewCommand<ReviewEditView>("setPosterImage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.setPosterImage(posterImage)
        }
    }

    inner class SetDateCommand(val date: String) : ViewCommand<ReviewEditView>("setDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.setDate(date)
        }
    }

    inner class SetNameCommand(val name: String) : ViewCommand<ReviewEditView>("setName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.setName(name)
        }
    }

    inner class SetSubtitleCommand(val subtitle: String) : ViewCommand<ReviewEditView>("setSubtitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.setSubtitle(subtitle)
        }
    }

    inner class SetBodyReviewCommand(val body: String) : ViewCommand<ReviewEditView>("setBodyReview", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.setBodyReview(body)
        }

    }

    /**
     * Carries the Int rate; a newer SetRateCommand replaces this one in the queue.
     */
    inner class SetRateCommand(val rate: Int) : ViewCommand<ReviewEditView>("setRate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.setRate(rate)
        }

    }

    inner class ShowLoadingCommand(val loading: Boolean) : ViewCommand<ReviewEditView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.showLoading(loading)
        }

    }

    inner class StoriesLoadingCommand(val loading: Boolean) : ViewCommand<ReviewEditView>("storiesLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.storiesLoading(loading)
        }

    }

    /**
     * Has no fields, so every instance is equivalent and the queue never holds more than one of
     * them.
     */
    inner class StoriesLoadedCommand : ViewCommand<ReviewEditView>("storiesLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.storiesLoaded()
        }
    }

    /**
     * Holds all five share arguments so the share can run later on a view that attaches after the
     * call; apply passes them by position, so their order must match shareFacebookApp's
     * parameters.
     */
    inner class ShareFacebookAppCommand(val subtitle: String, val date: String, val body: String, val rate: String, val posterImage: String)
        : ViewCommand<ReviewEditView>("shareFacebookApp", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.shareFacebookApp(subtitle, date, body, rate, posterImage)
        }

    }

    inner class ShareFacebookWebCommand(val subtitle: String, val date: String, val body: String, val rate: String)
        : ViewCommand<ReviewEditView>("shareFacebookWeb", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.shareFacebookWeb(subtitle, date, body, rate)
        }
    }

    inner class ShareFacebookWebLinkCommand(val subtitle: String, val date: String, val body: String, val rate: String)
        : ViewCommand<ReviewEditView>("shareFacebookWebLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.shareFacebookWebLink(subtitle, date, body, rate)
        }
    }

    /**
     * ShareOtherCommand and ShareInstagramCommand carry the same single text argument but are
     * separate classes calling different view methods.
     */
    inner class ShareOtherCommand(val text: String)
        : ViewCommand<ReviewEditView>("shareOther", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.shareOther(text)
        }
    }

    inner class ShareInstagramCommand(val text: String)
        : ViewCommand<ReviewEditView>("shareInstagram", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.shareInstagram(text)
        }
    }

    inner class ShareStoriesCommand(val text: String, val rate: String)
        : ViewCommand<ReviewEditView>("shareStories", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.shareStories(text, rate)
        }
    }

    /**
     * Has no fields, yet each finishEditReview call queues its own instance, so two calls made
     * with no view attached make the next view finish twice.
     */
    inner class FinishEditReviewCommand
        : ViewCommand<ReviewEditView>("finishEditReview", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReviewEditView) {
            view.finishEditReview()
        }
    }
}
