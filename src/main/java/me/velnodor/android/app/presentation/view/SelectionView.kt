/*
 * Declares what a presenter can tell the selection screen: its content list, a reference header,
 * background color, loading and error feedback, a filter panel with its counter, and a popup
 * progress. Every method returns nothing, so data only flows from presenter to view.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.local.Filter
import me.velnodor.android.app.data.entities.local.Sorting
import me.velnodor.android.app.ui.models.SelectionScreenViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Sets AddToEndSingleStrategy at interface level, meaning a repeated call replaces the earlier one
 * in saved state instead of piling up.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SelectionView : MvpView {
    fun setScreen(screen: ArrayList<SelectionScreenViewModel.SelectionView>)
    fun setReference(visible: Boolean, type: String?, imageUrl: String?, name: String?, uri: String?, followed: Boolean?,count: Long?)
    fun setBackgroundColor(color: String)

    fun showLoading(show: Boolean)
    fun showMessage()
    fun showErrorMessage(msg: String)

    fun showFilterView(sortings: List<Sorting>, filters: List<Filter>)
    fun hideFilterView()
    fun showFilterCounter(visible: Boolean, message: String)

    fun showPopupProgress(show: Boolean)
}
