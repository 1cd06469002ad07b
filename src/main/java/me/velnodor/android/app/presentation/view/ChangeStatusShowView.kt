/*
 * Contract for a status-change dialog: its dialog calls run only once, while setData overrides the
 * default so the list is kept and shown again after the view reattaches.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.ui.models.ChangeStatusViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ChangeStatusShowView : MvpView {

    fun showEditReviewDialog()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(items: List<ChangeStatusViewModel.ChangeStatusView>)

    fun closeDialog()
}
