/*
 * Shows a vertical list of social feed events and passes user actions and scroll position back to
 * a Moxy presenter. The presenter fills the list through setData, addNewData and addOldData, which
 * hand each list to the adapter. Scrolling calls loadMoreIfNeeded, and pull-to-refresh calls
 * refreshData. The presenter is injected in onCreate before super.onCreate, because Moxy asks
 * provideMFeedActivityPresenter for it during that call. The view binding exists only between
 * onCreateView and onDestroyView, so any view callback that uses requireBinding outside that
 * window throws.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import me.velnodor.android.app.data.entities.responses.SocialEvent
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.FeedActivityPresenter
import me.velnodor.android.app.presentation.view.FeedActivityView
import me.velnodor.android.app.ui.ScrollToTop
import me.velnodor.android.app.ui.adapter.FeedSocialAdapter
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentFeedSocialBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class FeedSocialFragment : MvpAppCompatFragment(), FeedActivityView, ScrollToTop {

    /**
     * Set by the component in onCreate, handed to Moxy through provideMFeedActivityPresenter, then
     * written back by the binder's bind.
     */
    @InjectPresenter
    @Inject
    lateinit var mFeedActivityPresenter: FeedActivityPresenter

    /**
     * Must be set before onViewCreated runs, since that method reads it; if unset, reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var feedSocialAdapter: FeedSocialAdapter

    /**
     * Non-null only from onCreateView to onDestroyView; cleared there so the fragment does not
     * keep destroyed views.
     */
    private var binding: FragmentFeedSocialBinding? = null

    /**
     * Throws NullPointerException when called while no view exists.
     */
    private fun requireBinding(): FragmentFeedSocialBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, where Moxy's delegate binds presenters and reads the
        // injected field.
        componentManager().feedActivityComponent.componentInstance.injectFeedSocialFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFeedSocialBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in a local so the scroll listener below can read counts and positions from it.
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireBinding().recyclerView.layoutManager = linearLayoutManager
        requireBinding().recyclerView.adapter = feedSocialAdapter
        // Item action listeners
        feedSocialAdapter.setOnFollowListener { _, userId -> mFeedActivityPresenter.followUserClicked(userId) }
        feedSocialAdapter.setOnUnfollowListener { _, userId -> mFeedActivityPresenter.unfollowUser(userId) }
        feedSocialAdapter.setOnUserClickListener { _, userId -> mFeedActivityPresenter.openProfile(userId) }
        feedSocialAdapter.setOnProductClickListener { _, productId -> mFeedActivityPresenter.openProduct(productId) }
        feedSocialAdapter.setOnDiscussionClickListener { _, discussion -> mFeedActivityPresenter.openReviewFromDiscussion(discussion) }
        // The presenter answers through showProgress and hideProgress, which drive the same
        // refresh indicator.
        requireBinding().refreshLayout.setOnRefreshListener {
            mFeedActivityPresenter.refreshData()
        }
        // Add scroll listener
        requireBinding().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll step; for example, 6 children of 20 items with the first
            // visible at 14 means item 19 is on screen, and the presenter decides whether to load
            // another page.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                mFeedActivityPresenter.loadMoreIfNeeded(visibleItemCount, totalItemCount, firstVisibleItem)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are gone after super.onDestroyView, so the binding is dropped with them.
        binding = null
    }

    override fun onDestroy() {
        // Releases the feed activity component once the fragment is destroyed for good.
        componentManager().feedActivityComponent.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pull-to-refresh stays off while paused; onResume turns it back on. Both throw if no view
        // exists.
        requireBinding().refreshLayout.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        requireBinding().refreshLayout.isEnabled = true
    }

    override fun addOldData(eventList: List<SocialEvent>) {
        // Older events go to the adapter through appendEvents, newer ones through prepareEvents,
        // and setData replaces the list through setEvents.
        feedSocialAdapter?.appendEvents(eventList)
    }

    override fun followUser(eventId: Int) {
        // The id is passed as given; the adapter updates its own items.
        feedSocialAdapter?.followUser(eventId)
    }

    override fun unfollowUser(eventId: Int) {
        feedSocialAdapter?.unfollowUser(eventId)
    }

    override fun addNewData(eventList: List<SocialEvent>) {
        feedSocialAdapter?.prepareEvents(eventList)
    }

    override fun setData(eventList: List<SocialEvent>) {
        feedSocialAdapter?.setEvents(eventList)
    }

    override fun hideEmptyList() {
        // The empty-list message is toggled here and in showEmptyList; the list itself is left
        // alone.
        requireBinding().message.gone()
    }

    override fun showEmptyList() {
        requireBinding().message.visible()
    }

    override fun hideProgress() {
        // Stops the refresh spinner whether a pull or showProgress started it.
        requireBinding().refreshLayout.isRefreshing = false

    }

    override fun showProgress() {
        requireBinding().refreshLayout.isRefreshing = true
    }

    override fun scrollToTop() {
        // Uses a null-safe chain, so a call with no view does nothing instead of throwing.
        binding?.recyclerView?.smoothScrollToPosition(0)
    }

    companion object {

        /**
         * Arguments are an empty bundle; the fragment reads no arguments.
         */
        fun newInstance(): FeedSocialFragment {
            val fragment = FeedSocialFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Called by the Moxy binder's providePresenter; returns the injected field, so injection must
     * come first.
     */
    fun provideMFeedActivityPresenter(): FeedActivityPresenter = mFeedActivityPresenter
}
