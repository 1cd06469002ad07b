/*
 * Shows a paged list of users or reviews inside a bottom sheet that opens fully expanded. Scroll
 * position, clicks, likes and debounced search text go to the Moxy presenter, which calls back
 * through the UserListView methods to fill the adapter and set the title, progress and empty
 * state. Dagger injects the presenter in onCreate, and Moxy then takes it from
 * providePresenterWithArguments, which sets the bundle arguments on it. Dragging the sheet to
 * collapsed or hidden makes the presenter go back. View access through b is only valid between
 * onCreateView and onDestroyView.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.UserReview
import me.velnodor.android.app.data.entities.responses.UserWant
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.UserListPresenter
import me.velnodor.android.app.presentation.view.UserListView
import me.velnodor.android.app.ui.adapter.UserAdapter
import me.velnodor.android.app.ui.widget.OverScrollLinearLayoutManager
import me.velnodor.android.app.ui.widget.StatusBarListener
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentUserListBinding

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import timber.log.Timber

class UserListFragment : MvpAppCompatFragment(), UserListView {

    private var binding: FragmentUserListBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so presenter callbacks that touch
     * views must arrive while the view exists.
     */
    private val b get() = binding!!

    companion object {
        fun newInstance(args: Bundle) = UserListFragment().apply {
            arguments = args
        }
    }

    @Inject
    @InjectPresenter
    lateinit var mUserListPresenter: UserListPresenter

    lateinit var userAdapter: UserAdapter
    private val disposables = CompositeDisposable()
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Collapsing and hiding both count as closing the screen; sliding itself is ignored.
     */
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                mUserListPresenter.goBack()
            }
        }
    }

    @ProvidePresenter
    fun providePresenterWithArguments(): UserListPresenter =
        mUserListPresenter.apply {
            // Bundle.getLong returns 0 for a missing key, so productId is null only when there are
            // no arguments at all.
            listType = arguments?.getString("bundle_status")
            productId = arguments?.getLong("PRODUCT_ID")
            mode = arguments?.getString("bundle_type")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because that is where Moxy calls
        // providePresenterWithArguments, which reads the lateinit presenter field.
        componentManager().usersComponent.componentInstance.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserListBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(b) {
            bottomSheetBehavior = BottomSheetBehavior.from(contentLayout)
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetBehaviorCallback)
            // A one-pixel peek means a collapse leaves the sheet almost invisible, and it still
            // triggers goBack through the callback.
            bottomSheetBehavior.peekHeight = 1
            bottomSheetBehavior.isHideable = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            val layoutManager = OverScrollLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = userAdapter

            recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // The visible range and the total count are sent on every scroll event,
                        // and the presenter decides whether a new page is due.
                        val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
                        val itemCount: Int = layoutManager.itemCount
                        val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()

                        mUserListPresenter.loadNextPageIfNeeded(
                            firstVisibleItem, itemCount, lastVisibleItem
                        )
                    }
                }
            )

            userAdapter.apply {
                onUserClickListener = { id, name ->
                    mUserListPresenter.openProfile(id, name)
                }
                onReviewClickListener = { review ->
                    mUserListPresenter.openReviewScreen(review)
                }
                onLikeListener = { review ->
                    mUserListPresenter.onLikeClicked(review)
                }
            }

            // Returns true only for the IME search action, which consumes it; other actions keep
            // their default handling. Searching itself is driven by text changes below.
            searchInput?.setOnEditorActionListener { v, actionId, event ->
                isImeSearchAction(v, actionId, event)
            }

            // RxBinding's textChanges also emits the current text on subscribe. Debounce emits
            // only after 500 ms without typing, so quickly typing "abc" gives one search("abc").
            // Debounce delivers on a background scheduler, so observeOn returns to the main thread
            // before calling the presenter. The step is skipped when the layout has no search
            // input.
            searchInput?.let { input ->
                disposables.add(
                    RxTextView.textChanges(input)
                        .map { it.toString() }
                        .debounce(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { mUserListPresenter.search(it) }
                )
            }
        }
    }

    private fun isImeSearchAction(v: TextView, actionId: Int, event: KeyEvent?) =
        actionId == EditorInfo.IME_ACTION_SEARCH

    /**
     * Appends a further page to what the adapter already holds.
     */
    override fun addUserWantData(userList: List<UserWant>) {
        userAdapter.addUsers(userList)
    }

    /**
     * Replaces the adapter contents, for a fresh first page.
     */
    override fun addNewUserWantData(userList: MutableList<UserWant>) {
        userAdapter.clearItems()
        userAdapter.addUsers(userList)
    }

    override fun addReviewData(reviewList: List<UserReview>) {
        userAdapter.addReviews(reviewList)
    }

    override fun addNewReviewData(reviewList: MutableList<UserReview>) {
        userAdapter.clearItems()
        userAdapter.addReviews(reviewList)
    }

    override fun setWantTitle() {
        b.countText?.text = getString(R.string.user_status_lbl_wants)
    }

    override fun setReviewsTitle() {
        b.countText?.text = getString(R.string.user_status_lbl_reviews)
    }

    override fun setWatchedTitle() {
        b.countText?.text = getString(R.string.user_status_lbl_watched)
    }

    /**
     * Likes are turned off for this list; the other title setters never turn them back on.
     */
    override fun setWatchingTitle() {
        userAdapter.setLikesEnabled(false)
        b.countText?.text = getString(R.string.user_status_lbl_want_to_watch)
    }

    /**
     * titleView serves as the empty-list label.
     */
    override fun showEmptyList(show: Boolean) {
        if (show) {
            b.titleView?.visible()
        } else {
            b.titleView?.gone()
        }
    }

    override fun showProgress() {
        b.progressBar?.visible()
    }

    override fun clearData() {
        userAdapter.clearItems()
    }

    override fun hideProgress() {
        b.progressBar?.gone()
    }

    override fun onDestroy() {
        // Also disposes subscriptions that onDestroyView left alone, then releases the users
        // component that onCreate injected from.
        disposables.clearDisposables()
        componentManager().usersComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references and the subscriptions made on them, so the fragment does not hold
        // the destroyed hierarchy; onViewCreated makes them again.
        disposables.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A host that doesn't implement StatusBarListener, or a null context, makes the cast
        // throw; the error is logged and resume goes on.
        try {
            (context as StatusBarListener).updateStatusBarStyle()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
