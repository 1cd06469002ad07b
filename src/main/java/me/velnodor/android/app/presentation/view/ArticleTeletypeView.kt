/*
 * Contract for showing an article's title, author and body and a progress indicator, with the last
 * call of each kept for replay.
 */
package me.velnodor.android.app.presentation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ArticleTeletypeView : MvpView {

    fun setArticle(title: String, author: String, body: String)

    fun showProgress(isShow: Boolean)
}
