package me.velnodor.android.app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(private val fragmentManager: FragmentManager)
    : FragmentPagerAdapter(fragmentManager) {

    private val fragments = ArrayList<Fragment>()
    /**
     * Kept index-aligned with fragments by addFragment.
     */
    private val titles = ArrayList<String>()

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * Queues remove() for every added fragment in one transaction, clears the list and notifies the
     * pager before commitAllowingStateLoss() runs. Titles are left in place.
     */
    fun removeAllFragments() {
        val fragmentTransaction = fragmentManager.beginTransaction()
        for (fragment in fragments) {
            fragmentTransaction.remove(fragment)
        }
        fragments.clear()
        notifyDataSetChanged()
        fragmentTransaction.commitAllowingStateLoss()
    }

}
