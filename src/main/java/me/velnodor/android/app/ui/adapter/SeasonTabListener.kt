/*
 * Handles season tab changes. Selecting a tab reports its tag as the season id to the adapter's
 * actionCallback and highlights the tab. Unselecting a tab restores a transparent background and
 * the normal title color. Each tab needs a custom view containing innerLayout and titleTextView.
 */
package me.velnodor.android.app.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import me.velnodor.android.R
import me.velnodor.android.databinding.ItemProductSeasonsBinding

class SeasonTabListener(
  val binding: ItemProductSeasonsBinding,
  val adapter: ProductScreenAdapter
) : OnTabSelectedListener {

  override fun onTabReselected(tab: Tab?) {
    //nothing todo here
  }

  override fun onTabUnselected(tab: Tab?) {
    tab?.customView?.findViewById<View>(R.id.innerLayout)?.background =
        ResourcesCompat.getDrawable(binding.root.resources, android.R.color.transparent, binding.root.context?.theme)
    // The customView!! argument is evaluated only when the safe-call chain found the TextView, so
    // customView is non-null at that point.
    tab?.customView?.findViewById<TextView>(R.id.titleTextView)?.setTextColor(ContextCompat.getColor(tab.customView!!.context, R.color.colorTabTitle))

    tab?.customView?.findViewById<View>(R.id.innerLayout)?.background =
        ResourcesCompat.getDrawable(binding.root.resources, android.R.color.transparent, binding.root.context?.theme)

  }

  override fun onTabSelected(tab: Tab) {
    // The tag must be a Long or null; any other type throws ClassCastException here, before any
    // styling runs.
    adapter.actionCallback?.invoke("season_id", tab.tag as Long?, null, null)
    tab.customView?.findViewById<View>(R.id.innerLayout)?.background =
        ResourcesCompat.getDrawable(binding.root.resources, R.drawable.season_selected, binding.root.context?.theme)
    tab.customView?.findViewById<TextView>(R.id.titleTextView)?.setTextColor(ContextCompat.getColor(tab.customView!!.context, R.color.white))
  }
}
