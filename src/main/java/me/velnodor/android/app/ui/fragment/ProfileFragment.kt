/*
 * Shows a user profile screen with four pager pages (want, watched, shows, insights) under custom
 * tabs, and passes taps, swipes and filter actions to a Moxy presenter. The presenter answers
 * through the ProfileView methods, which fill in counts, avatar, follow state, the filter popup
 * and loading. Dependencies come from a component keyed by "profile" + id + uri, which onCreate
 * takes and onDestroy releases. The view binding exists only from onCreateView to onDestroyView.
 * Opening the filter popup turns off app bar dragging, and closing it turns dragging back on and
 * asks the presenter for a filter summary.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.local.Filter
import me.velnodor.android.app.data.entities.local.Sorting
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.ProfilePresenter
import me.velnodor.android.app.presentation.view.ProfileView
import me.velnodor.android.app.ui.ScrollToTop
import me.velnodor.android.app.ui.adapter.ViewPagerAdapter
import me.velnodor.android.app.ui.popup.FilterPopup
import me.velnodor.android.app.ui.widget.AppBarDragCallback
import me.velnodor.android.app.utils.PostfixTextUtil
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.invisible
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentProfileBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class ProfileFragment : MvpAppCompatFragment(), ProfileView, ScrollToTop {

	companion object {
		/**
		 * Callers pass "profile_id", "profile_uri" and optionally "profile_tab". An id of 0 with
		 * no uri is treated as the user's own profile.
		 */
		fun newInstance(args: Bundle) = ProfileFragment().apply {
			arguments = args
		}
	}

	/**
	 * The field is injected first, then set again by Moxy with whatever createPresenter returns or
	 * with a presenter Moxy already holds.
	 */
	@InjectPresenter
	@Inject
	lateinit var profilePresenter: ProfilePresenter

	private var _binding: FragmentProfileBinding? = null
	/**
	 * Reading this outside the span from onCreateView to onDestroyView throws a
	 * NullPointerException.
	 */
	private val binding get() = _binding!!
	/**
	 * This is set on the app bar behavior in onViewCreated. showFilterView turns dragging off and
	 * onFilterDismissed turns it back on.
	 */
	private var appBarDragCallback: AppBarDragCallback? = AppBarDragCallback()
	private lateinit var viewPagerAdapter: ViewPagerAdapter
	/**
	 * The popup is built on the first showFilterView and reused after that.
	 */
	private var filterPopup: FilterPopup? = null
	/**
	 * setPlace reads this to build the suffix text next to the place number.
	 */
	lateinit var postfixTextUtil: PostfixTextUtil

	/**
	 * Configures the injected presenter from the arguments. A missing uri gives a null username, a
	 * missing id gives 0L, and a missing tab gives "want".
	 */
	fun createPresenter(): ProfilePresenter = profilePresenter.apply {
		setUsername(arguments?.getString("profile_uri"))
		setProfileId(arguments?.getLong("profile_id") ?: 0L)
		setCurrentTab(arguments?.getString("profile_tab") ?: "want")
	}

	override fun onCreate(savedInstanceState: android.os.Bundle?) {
		// Injection runs before super.onCreate because Moxy's presenter binding calls
		// createPresenter, which reads profilePresenter. For example, id 42 with no uri gives the
		// key "profile42null".
		componentManager()
			.profileComponent.getInstance(
				"profile" + arguments?.getLong("profile_id") + arguments?.getString("profile_uri")
			)
			.injectProfile(this)
		super.onCreate(savedInstanceState)
		// The adapter is built here rather than in onCreateView, so it and its child fragments
		// outlive view recreation.
		initViewPager()
	}

	private fun initViewPager() {
		viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
		// Every page gets the same id, uri and tab. The id falls back to 0L.
		val profileArgs = Bundle().apply {
			putLong("profile_id", arguments?.getLong("profile_id") ?: 0L)
			putString("profile_uri", arguments?.getString("profile_uri"))
			putString("profile_tab", arguments?.getString("profile_tab"))
		}
		// The order of these calls fixes positions 0 to 3. chooseTab, the position-3 check in
		// onPageSelected and scrollToTop all rely on this order.
		viewPagerAdapter.addFragment(
			WantFragment.newInstance(profileArgs),
			"WantFragment"
		)
		viewPagerAdapter.addFragment(
			WatchedFragment.newInstance(profileArgs),
			"WatchedFragment"
		)
		viewPagerAdapter.addFragment(
			ShowsFragment.newInstance(profileArgs),
			"ShowsFragment"
		)
		viewPagerAdapter.addFragment(
			InsightsFragment.newInstance(profileArgs),
			"InsightsFragment"
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): View {
		_binding = FragmentProfileBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(binding) {
			viewPager.adapter = viewPagerAdapter
			// setupWithViewPager links the pager to the tabs. Its default tabs are then swapped
			// for custom views in the same order.
			tabLayout.setupWithViewPager(viewPager)
			with(tabLayout) {
				removeAllTabs()
				// This drops the tab listener that setupWithViewPager added. Tab taps then reach
				// the pager only through the listener added below.
				clearOnTabSelectedListeners()
				val tabWant = newTab().setCustomView(R.layout.tab_layout_profile)
				(tabWant.customView?.findViewById<TextView>(R.id.text_tab))?.text = this@ProfileFragment.resources.getText(R.string.text_want)
				// Only the first tab gets the highlight at the start, matching the page shown
				// first.
				tabWant.customView?.findViewById<View>(R.id.view_tab)?.background = ContextCompat.getDrawable(requireContext(), R.drawable.profile_tab_view)
				addTab(tabWant)
				val tabWatched = newTab().setCustomView(R.layout.tab_layout_profile)
				(tabWatched.customView?.findViewById<TextView>(R.id.text_tab))?.text = this@ProfileFragment.resources.getText(R.string.text_watched)
				addTab(tabWatched)
				val showsTab = newTab().setCustomView(R.layout.tab_layout_profile)
				(showsTab.customView?.findViewById<TextView>(R.id.text_tab))?.text = this@ProfileFragment.resources.getText(R.string.text_shows)
				addTab(showsTab)
				val insightsTab = newTab().setCustomView(R.layout.tab_layout_profile)
				(insightsTab.customView?.findViewById<TextView>(R.id.text_tab))?.text = this@ProfileFragment.resources.getText(R.string.text_insights)
				addTab(insightsTab)

				addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
					override fun onTabUnselected(tab: TabLayout.Tab?) {
						// Deselected tabs lose the highlight, and the selected or reselected tab
						// gets it back below.
						tab?.customView?.findViewById<View>(R.id.view_tab)?.background = ResourcesCompat.getDrawable(this@ProfileFragment.resources, android.R.color.transparent, this@ProfileFragment.context?.theme)
					}

					override fun onTabSelected(tab: TabLayout.Tab) {
						profilePresenter.selectTab(tab.position)
						tab.customView?.findViewById<View>(R.id.view_tab)?.background = ContextCompat.getDrawable(this@ProfileFragment.context!!, R.drawable.profile_tab_view)
					}

					override fun onTabReselected(tab: TabLayout.Tab) {
						profilePresenter.showPosition(tab.position)
						tab.customView?.findViewById<View>(R.id.view_tab)?.background = ContextCompat.getDrawable(this@ProfileFragment.context!!, R.drawable.profile_tab_view)
					}
				})
			}

			viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
				override fun onPageSelected(position: Int) {
					// the filter toggle is hidden on the insights page
					when (position) {
						// Position 3 is the insights page. invisible() keeps the button's space so
						// the header layout does not shift.
						3 -> filterButton.invisible()
						else -> filterButton.visible()
					}
				}

				override fun onPageScrollStateChanged(state: Int) {
					// A state of 0 means the pager is idle. Pull-to-refresh is off during a
					// horizontal swipe so it does not catch the gesture.
					refreshLayout.isEnabled = state == 0
				}

				override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
			})

			// The app bar gets a new Behavior so the drag callback can control whether the header
			// is dragged.
			val params = appBar.layoutParams as CoordinatorLayout.LayoutParams
			val behavior = AppBarLayout.Behavior()
			behavior.setDragCallback(appBarDragCallback)
			params.behavior = behavior

			refreshLayout.setOnRefreshListener(::onRefreshRequested)
			// A limit of 4 covers all four pages, so none is destroyed while swiping.
			viewPager.offscreenPageLimit = 4
			groupTabFive.setOnClickListener(::onWantCountClick)
			groupTabSeven.setOnClickListener(::onWatchedCountClick)
			groupTabTwo.setOnClickListener(::onShowsCountClick)
			groupFollowing.setOnClickListener(::onRatingClick)

			// With no id and no uri this is the user's own profile, which gets settings, avatar
			// and share actions. Other profiles get only shareProfile.
			if (arguments?.getLong("profile_id") == 0L && arguments?.getString("profile_uri") == null) {
				settings.setOnClickListener(::onSettingsClick)
				imageHeader.setOnClickListener(::onAvatarClick)
				share.setOnClickListener(::onShareClick)
			} else {
				shareProfile.setOnClickListener(::onShareProfileClick)
			}
			imageAvatar.setOnClickListener(::onBackClick)

			// Tapping the badge turns the filter button on, which reaches showFilters through the
			// handler below.
			filterBadge.root.setOnClickListener { filterButton.setActive() }
			// State 1 opens the filters. Any other state resets the list.
			filterButton.onStateChanged = { _, state ->
				if (state == 1) profilePresenter.showFilters() else profilePresenter.resetList()
			}
		}
	}

	private fun onRefreshRequested() = profilePresenter.refresh()

	private fun onWantCountClick(v: View) = profilePresenter.selectWantTab()

	private fun onWatchedCountClick(v: View) = profilePresenter.selectWatchedTab()

	private fun onShowsCountClick(v: View) = profilePresenter.selectShowsTab()

	private fun onFollowSignClick(v: View) = profilePresenter.toggleFollow()

	private fun onRatingClick(v: View) = profilePresenter.openRating()

	private fun onSettingsClick(v: View) = profilePresenter.openSettingsAndLog()

	private fun onAvatarClick(v: View) = profilePresenter.openSettings()

	private fun onShareClick(v: View) = profilePresenter.shareProfile()

	private fun onShareProfileClick(v: View) = profilePresenter.shareProfile()

	private fun onBackClick(v: View) = profilePresenter.goBack()

	/**
	 * The number goes in textFollowers and its suffix in textFollowing.
	 */
	override fun setPlace(place: Long) {
		binding.textFollowers.text = place.toString()
		binding.textFollowing.text = postfixTextUtil.getPostfix(place)
	}

	override fun setName(name: String) {
		binding.textTabFour.text = name
	}

	override fun setWantCount(wantCount: String) {
		binding.textTabFive.text = wantCount
	}

	override fun setWatchedCount(watchedCount: String) {
		binding.textTabSeven.text = watchedCount
	}

	/**
	 * Glide is tied to this fragment's lifecycle. It shows the placeholder until the
	 * circle-cropped image loads.
	 */
	override fun setAvatar(linkAvatar: String) {
		Glide
			.with(this)
			.load(linkAvatar)
			.circleCrop()
			.placeholder(R.drawable.no_cover_full)
			.into(binding.imageHeader)
	}

	override fun setShowsCount(showsCount: String) {
		binding.textTabTwo.text = showsCount
	}

	/**
	 * Expands the app bar with animation, then scrolls each of the four pages that supports
	 * ScrollToTop.
	 */
	override fun scrollToTop() {
		binding.appBar.setExpanded(true, true)
		(viewPagerAdapter.getItem(0) as? ScrollToTop)?.scrollToTop()
		(viewPagerAdapter.getItem(1) as? ScrollToTop)?.scrollToTop()
		(viewPagerAdapter.getItem(2) as? ScrollToTop)?.scrollToTop()
		(viewPagerAdapter.getItem(3) as? ScrollToTop)?.scrollToTop()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The pager lets go of the adapter before the binding is dropped. The adapter itself stays
		// for the next view.
		binding.viewPager.adapter = null
		_binding = null
	}

	/**
	 * Followed shows the highlight background, transparent text and the banner image. Not followed
	 * shows the other background, grey text and no image (resource 0). Each call sets the click
	 * listener on groupHeader again.
	 */
	override fun setUserFollowed(followed: Boolean) {
		when {
			followed -> {
				binding.followText.background = ContextCompat.getDrawable(requireContext(), R.drawable.profile_tab_view)
				binding.followText.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
				binding.followSign.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.profile_banner_state))
			}
			else -> {
				binding.followText.background = ContextCompat.getDrawable(requireContext(), R.drawable.profile_not_follow_state)
				binding.followText.setTextColor(ContextCompat.getColor(requireContext(), R.color.greyText_200))
				binding.followSign.setImageResource(0)
			}
		}
		binding.groupHeader.setOnClickListener(::onFollowSignClick)
	}

	override fun showLoading(show: Boolean) {
		binding.refreshLayout.isRefreshing = show
	}

	override fun showFollowButton(show: Boolean) {
		when {
			show -> {
				binding.followText.visible()
				binding.followSign.visible()
			}
			else -> {
				binding.followText.gone()
				binding.followSign.gone()
			}
		}
	}

	/**
	 * The counter text is updated even when the badge is hidden.
	 */
	override fun showFilterCounter(show: Boolean, counter: String) {
		when {
			show -> binding.filterBadge.root.visible()
			else -> binding.filterBadge.root.gone()
		}
		binding.filterBadge.textCount.text = counter
	}

	/**
	 * The shadow fades to 0.9 alpha over 50 ms, the popup is filled with fresh data, and it opens
	 * below the tabs. The badge stays hidden while the popup is open.
	 */
	override fun showFilterView(listName: String, sortings: List<Sorting>, filters: List<Filter>) {
		with(binding) {
			filterShadow.visible()
			filterShadow.animate().alpha(0.9f).setDuration(50).start()
			// Listeners are attached only when the popup is first built, and they forward name,
			// sort and filter changes to the presenter.
			if (filterPopup == null) {
				filterPopup = FilterPopup(requireContext()).apply {
					init()
					setOnNameSelected {
						profilePresenter.acceptFilter(it)
					}
					setOnSortChanged { index, _ ->
						profilePresenter.selectSorting(index)
					}
					setOnFilterChanged { _, filter ->
						profilePresenter.updateFilter(filter)
					}
					setOnDismissListener {
						onFilterDismissed()
					}
				}
			}
			filterPopup?.setName(listName)
			filterPopup?.setSortings(sortings)
			filterPopup?.setFilters(filters)
			// Tapping the shadow goes through the filter button's state rather than dismissing the
			// popup directly.
			filterShadow.setOnClickListener(::onFilterShadowClick)
			filterBadge.root.gone()
			filterPopup?.showAsDropDown(tabLayout, 0, 0)
			appBarDragCallback?.setDragEnabled(false)
		}
	}

	private fun onFilterShadowClick(v: View) {
		binding.filterButton.setInactive()
	}

	override fun showPopupProgress(show: Boolean) {
		filterPopup?.setApplyMode(show)
	}

	override fun chooseTabByIndex(tabIndex: Int) {
		binding.viewPager.currentItem = tabIndex
	}

	/**
	 * Dismissing the popup runs its dismiss listener, onFilterDismissed.
	 */
	override fun hideFilterView() {
		with(binding) {
			filterShadow.animate().alpha(0f).setDuration(50).start()
			filterShadow.gone()
			filterPopup?.dismiss()
		}
	}

	/**
	 * The mapping follows the adapter order. "want" and any unknown name select page 0.
	 */
	override fun chooseTab(tabName: String) {
		binding.viewPager.currentItem = when (tabName) {
			"shows" -> 2
			"watched" -> 1
			"insights" -> 3
			else -> 0
		}
	}

	/**
	 * Unlike scrollToTop, this scrolls only the reselected page.
	 */
	override fun reselectTab(index: Int) {
		(viewPagerAdapter.getItem(index) as? ScrollToTop)?.scrollToTop()
	}

	override fun setVerified() {
		binding.verifiedIcon.visible()
	}

	private fun onFilterDismissed() {
		binding.filterButton.setInactive()
		appBarDragCallback?.setDragEnabled(true)
		profilePresenter.updateFilterSummary()
	}

	/**
	 * A private profile hides the tabs and filter and empties the pager. Your own profile shows
	 * settings and share. shareProfile appears only for someone else's public profile.
	 */
	override fun setKindOfProfile(self: Boolean, private: Boolean) {
		with(binding) {
			when {
				private -> {
					tabLayout.gone()
					filterButton.gone()
					privateImage.visible()
					privateAccountText.visible()
					// Nothing re-adds the pages if a later call reports a public profile.
					viewPagerAdapter.removeAllFragments()
				}
				else -> {
					tabLayout.visible()
					privateImage.gone()
					privateAccountText.gone()
				}
			}
			when {
				self -> {
					notSelfLayout.gone()
					settings.visible()
					share.visible()
				}
				else -> {
					notSelfLayout.visible()
					settings.gone()
					share.gone()
				}
			}
			when {
				self || private -> shareProfile.gone()
				else -> shareProfile.visible()
			}
		}
	}

	override fun onDestroy() {
		// Uses the same key as onCreate so the same component instance is released.
		componentManager()
			.profileComponent.removeInstance(
				"profile" + arguments?.getLong("profile_id") + arguments?.getString("profile_uri")
			)
		super.onDestroy()
	}

	override fun onPause() {
		super.onPause()
		// Closes the filter popup so it does not stay open past the pause. Refresh is turned back
		// on in case the pause came mid-swipe while it was off.
		hideFilterView()
		binding.refreshLayout.isEnabled = true
	}

	override fun onResume() {
		super.onResume()
		binding.refreshLayout.isEnabled = true
	}
}
