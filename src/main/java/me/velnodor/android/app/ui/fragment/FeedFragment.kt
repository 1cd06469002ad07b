/*
 * Hosts two child feed screens in a ViewPager, with two clickable header groups whose backgrounds
 * mark the selected page, plus two numeric counters. onCreate injects FeedPresenter, then builds
 * the pager adapter and its child fragments once per fragment instance. Each new view reattaches
 * that same adapter and repaints the highlight from the current page. The presenter drives page
 * changes, counts and scroll-to-top requests through the FeedView and ScrollToTop methods, and
 * onDestroy releases the feed DI component.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.FeedPresenter
import me.velnodor.android.app.presentation.view.FeedView
import me.velnodor.android.app.ui.ScrollToTop
import me.velnodor.android.app.ui.adapter.ViewPagerAdapter
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentFeedBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class FeedFragment : MvpAppCompatFragment(), FeedView, ScrollToTop {

    private var _binding: FragmentFeedBinding? = null
    private val binding get() = _binding!!

    @Inject
    @InjectPresenter
    lateinit var mFeedPresenter: FeedPresenter

    /**
     * Built once in onCreate and kept across views; onDestroyView detaches it from the pager but
     * keeps the reference.
     */
    private lateinit var viewPagerAdapter: ViewPagerAdapter

    private var socialFragment: FeedSocialFragment? = null
    private var productFragment: FeedProductFragment? = null

    companion object {

        fun newInstance(): FeedFragment {
            val fragment = FeedFragment()
            fragment.arguments = Bundle()

            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, where Moxy obtains the presenter through
        // providePresenter, which returns mFeedPresenter.
        componentManager().feedComponent.componentInstance.injectFeedFragment(this)

        super.onCreate(savedInstanceState)

        // Runs after super.onCreate, so childFragmentManager has already restored any saved child
        // fragments for initFragments to find by tag.
        initFragments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        componentManager().feedComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The adapter is detached before the binding is dropped, because the adapter itself
        // survives into the next view.
        binding.viewPager.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.group.background = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_white_r_8)
        binding.viewPager.adapter = viewPagerAdapter
        updateTabBackground(binding.viewPager.currentItem)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageSelected(position: Int) {
                updateTabBackground(position)
            }
            override fun onPageScrollStateChanged(state: Int) { /* do nothing */ }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /* do nothing */
            }
        })
        // These clicks call the presenter rather than switching pages; in this code the pager
        // moves through selectFriendsTab, selectActivitiesTab or a swipe.
        binding.group.setOnClickListener { mFeedPresenter.showEmptyState() }
        binding.secondGroup.setOnClickListener { mFeedPresenter.showContent() }
    }

    private fun initFragments() {
        val childrenFragmentManager = childFragmentManager
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)

        // A child found under its tag is reused and not added to the adapter again; only a missing
        // one is created and added.
        socialFragment = childrenFragmentManager.findFragmentByTag("FeedSocialFragment") as FeedSocialFragment?
        productFragment = childrenFragmentManager.findFragmentByTag("FeedProductFragment") as FeedProductFragment?

        if (productFragment == null) {
            // Product is added before social, so when both are created fresh, product sits on page
            // 0 and social on page 1.
            productFragment = FeedProductFragment.createInstance()
            viewPagerAdapter.addFragment(productFragment!!, "FeedProductFragment")
        }

        if (socialFragment == null) {
            socialFragment = FeedSocialFragment.newInstance()
            viewPagerAdapter.addFragment(socialFragment!!, "FeedSocialFragment")
        }

    }

    private fun updateTabBackground(tabPos: Int) {
        // Page 0 highlights group and page 1 highlights secondGroup, with the other made
        // transparent; any other position leaves both backgrounds unchanged.
        when (tabPos) {
            0 -> {
                binding.group.background = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_white_r_8)
                binding.secondGroup.background = ContextCompat.getDrawable(
                    requireContext(),
                    android.R.color.transparent
                )
            }
            1 -> {
                binding.group.background = ContextCompat.getDrawable(
                    requireContext(),
                    android.R.color.transparent
                )
                binding.secondGroup.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_white_r_8)
            }
        }
    }

    @ProvidePresenter
    fun providePresenter(): FeedPresenter = mFeedPresenter

    override fun selectFriendsTab() {
        binding.viewPager.currentItem = 0
    }

    override fun selectActivitiesTab() {
        binding.viewPager.currentItem = 1
    }

    override fun scrollToTop() {
        // Either child may be null and is then skipped; both held children are told to scroll,
        // whichever page is showing.
        socialFragment?.scrollToTop()
        productFragment?.scrollToTop()
    }

    override fun setSocialCount(count: Int) {
        // Zero or a negative count hides the badge; for example, 3 shows "3", and a later 0 hides
        // it again.
        if (count <= 0) {
            binding.socialCounter.gone()
        } else {
            binding.socialCounter.text = count.toString()
            binding.socialCounter.visible()
        }
    }

    override fun setProductCount(count: Int) {
        if (count <= 0) {
            binding.productCounter.gone()
        } else {
            binding.productCounter.text = count.toString()
            binding.productCounter.visible()
        }
    }

}
