/*
 * Shows product feed events in a pull-to-refresh list and forwards every tap and scroll position
 * to an injected presenter, which pushes data and loading state back through the view methods.
 * Dagger injection has to run before super.onCreate, because Moxy binds the presenter during that
 * call through providePresenter. The view binding exists only between onCreateView and
 * onDestroyView. Facebook login and the contacts permission are handled here, and their outcomes
 * go to the presenter. The Facebook result comes back through onActivityResult into the callback
 * manager.
 */
package me.velnodor.android.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import me.velnodor.android.app.data.entities.responses.ProductEvent
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.FeedProductPresenter
import me.velnodor.android.app.presentation.view.FeedFriendsView
import me.velnodor.android.app.ui.ScrollToTop
import me.velnodor.android.app.ui.adapter.FeedProductAdapter
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.toSharedViewObject
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentFeedProductsBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import timber.log.Timber

class FeedProductFragment : MvpAppCompatFragment(), FeedFriendsView, ScrollToTop {

    companion object {
        /**
         * The arguments are an empty Bundle, so the fragment reads nothing from them.
         */
        fun createInstance(): FeedProductFragment {
            val args = Bundle()
            val fragment = FeedProductFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no views once they
     * are destroyed.
     */
    private var _binding: FragmentFeedProductsBinding? = null
    /**
     * Created in setupFacebookLogin during onCreate. onActivityResult depends on it being
     * initialised, and it routes login results to facebookCallback.
     */
    lateinit var facebookCallbackManager: CallbackManager
    private lateinit var facebookCallback: FacebookCallback<LoginResult>

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Filled by Dagger in onCreate and handed to Moxy through presenter, so the same instance is
     * both injected and bound.
     */
    @Inject
    @InjectPresenter
    lateinit var mFeedProductPresenter: FeedProductPresenter
    @Inject
    lateinit var feedProductAdapter: FeedProductAdapter

    // Supplies the injected presenter to Moxy
    val presenter: FeedProductPresenter
        get() = mFeedProductPresenter

    /**
     * Holds the contacts-permission subscription until onDestroy clears it.
     */
    private val disposables = CompositeDisposable()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, because Moxy reads presenter during that call and
        // an unset lateinit would throw.
        componentManager().feedFriendsComponent.componentInstance.injectFeedProductFragment(this)
        super.onCreate(savedInstanceState)
        setupFacebookLogin()
    }

    private fun setupFacebookLogin() {
        facebookCallbackManager = CallbackManager.Factory.create()
        // A successful login passes only the Facebook user id to the presenter. A cancelled login
        // does nothing, and an error is only logged.
        facebookCallback = object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                mFeedProductPresenter.logInWithFacebook(loginResult.accessToken.userId)
            }

            override fun onCancel() { }

            override fun onError(error: FacebookException) {
                Timber.d(error)
            }
        }

        // Clearing any existing token means a login started from this fragment always begins from
        // a logged-out state.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }

        LoginManager.getInstance().registerCallback(facebookCallbackManager, facebookCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFeedProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        componentManager().feedFriendsComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pull-to-refresh is turned off while paused and turned back on in onResume.
        binding.refreshLayout.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        binding.refreshLayout.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = feedProductAdapter
        }

        // Each adapter callback maps to one presenter call. Only the Facebook and contacts actions
        // stay in the fragment, because they need the fragment or its activity to run.
        with(feedProductAdapter) {
            onReviewClick = { _, user, product -> mFeedProductPresenter.openReview(user, product) }
            // If poster is null, null is passed on in place of the shared view object.
            onPosterClick = { poster, productId, userId, type ->
                mFeedProductPresenter.openProduct(productId, userId, poster?.toSharedViewObject(), type)
            }
            onSeasonClick = { _, userId, showId, seasonId -> mFeedProductPresenter.openSeasonReview(userId, showId, seasonId) }
            onProfileClick = { _, id -> mFeedProductPresenter.openProfile(id) }
            onCollectionClick = { _, id -> mFeedProductPresenter.openCollection(id) }
            onSuggestedUsersClick = { mFeedProductPresenter.openSuggestedUsers() }
            onEnableContactsClick = { mFeedProductPresenter.setContactsEnabled() }
            onFacebookLoginClick = { startFacebookLogin() }
            onContactsPermissionClick = { requestContacts() }
            onLinkClick = { _, link, newsId -> mFeedProductPresenter.openLink(link, newsId) }
            onReviewStatusClick = { productId, userId, status, type -> mFeedProductPresenter.changeReviewStatus(productId, userId, status, type) }
            onVideoClick = { _, link, newsId -> mFeedProductPresenter.openVideo(link, newsId) }
            onSettingsClick = { mFeedProductPresenter.openSettings() }
        }

        binding.refreshLayout.setOnRefreshListener { refreshFeed() }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Runs on every scroll step and passes raw counts, and the presenter decides whether
            // to load more. For example, with items 38 to 47 on screen out of 50 loaded, it passes
            // 10, 50 and 38.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

                mFeedProductPresenter.loadMoreIfNeeded(visibleItemCount, totalItemCount, firstVisibleItem)
            }
        })
    }

    override fun scrollToTop() {
        binding.recyclerView?.smoothScrollToPosition(0)
    }

    override fun setData(events: ArrayList<ProductEvent>) {
        feedProductAdapter.setData(events)
    }

    override fun showEmptyList() {
        binding.message.visible()
    }

    override fun hideEmptyList() {
        binding.message.gone()
    }

    override fun showProgress() {
        binding.refreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun addOldData(events: List<ProductEvent>) {
        feedProductAdapter.addOldData(events)
    }

    override fun showFindFriends(productEvent: ProductEvent) {
        // The find-friends card is inserted at position 0 and hideFindFriends removes position 0,
        // so both rely on the card being the first item.
        feedProductAdapter.insertEvent(0, productEvent)
    }

    override fun hideFindFriends() {
        feedProductAdapter.removeItem(0)
    }

    override fun showError(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    private fun refreshFeed() {
        mFeedProductPresenter.refreshData()
    }

    private fun requestContacts() {
        // With no attached activity nothing is requested. If the permission is granted, the
        // presenter syncs contacts; if it is denied, the presenter updates the find-friends card
        // instead.
        activity?.let {
            RxPermissions(it)
                    .request(android.Manifest.permission.READ_CONTACTS)
                    .subscribe { granted ->
                        if (granted) mFeedProductPresenter.syncContacts()
                        else mFeedProductPresenter.updateFindFriends()
                    }
                    .let { disposable -> disposables.add(disposable) }
        }
    }

    private fun startFacebookLogin() {
        // Requests the public_profile and email read permissions. The result arrives through
        // onActivityResult and then reaches facebookCallback.
        LoginManager.getInstance().logInWithReadPermissions(this@FeedProductFragment, listOf("public_profile", "email"))
    }
}
