/*
 * Declares the calls a presenter makes on a review editing view. Field setters, loading flags and
 * storiesLoaded default to AddToEndSingleStrategy, while share and finish actions are marked
 * OneExecutionStateStrategy. The matching state class passes these same strategies to its command
 * constructors.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ReviewEditView : MvpView {
    fun setDate(date: String)
    fun setRate(rate: Int)
    fun setName(name: String)
    fun setSubtitle(subtitle: String)
    fun setPosterImage(posterImage: String)
    fun setBodyReview(body: String)
    fun showLoading(loading: Boolean)
    fun storiesLoading(loading: Boolean)
    fun storiesLoaded()

    /**
     * OneExecutionStateStrategy delivers this once, to the attached view now or to the next view
     * to attach, and then drops it, so a share is not repeated on a later reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareFacebookApp(subtitle: String, date: String, body: String, rate: String, posterImage: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareFacebookWeb(subtitle: String, date: String, body: String, rate: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareFacebookWebLink(subtitle: String, date: String, body: String, rate: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareOther(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareInstagram(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun shareStories(text: String, rate: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishEditReview()
}
