/*
 * Shows a searchable, paged list of users whose title depends on the "screen_name" argument.
 * Loading, search, paging and follow actions go to the presenter, which reports results back
 * through the UsersView callbacks. onCreate injects dependencies from a profile component before
 * super.onCreate, so the presenter exists when Moxy asks initPresenter for it. onViewCreated wires
 * the list, scroll paging, debounced search and adapter listeners. Its Rx subscriptions share one
 * CompositeDisposable, which is cleared when the view goes away.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.di.profile.ProfileComponent
import me.velnodor.android.app.presentation.presenter.UsersPresenter
import me.velnodor.android.app.presentation.view.UsersView
import me.velnodor.android.app.ui.adapter.UsersAdapter
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentUsersBinding

import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class UsersFragment : MvpAppCompatFragment(), UsersView {

    companion object {
        /**
         * The arguments are read later under "screen_name", "profile_id" and "profile_uri".
         */
        fun newInstance(args: Bundle) = UsersFragment().apply {
            arguments = args
        }
    }

    /**
     * Set only between onCreateView and onDestroyView, so every binding!! below depends on being
     * called inside that window.
     */
    private var binding: FragmentUsersBinding? = null

    private val disposables: CompositeDisposable = CompositeDisposable()

    @Inject
    @InjectPresenter
    lateinit var mUsersPresenter: UsersPresenter

    lateinit var usersAdapter: UsersAdapter

    @Suppress("unused")
    @ProvidePresenter
    fun initPresenter(): UsersPresenter {
        // Moxy calls this through the presenters binder and keeps the injected instance, so
        // mUsersPresenter must already be injected when it runs.
        return mUsersPresenter.apply {
            setScreenName(arguments?.getString("screen_name"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component key joins id and uri, e.g. id 7 and uri "abc" give "profile7abc", so
        // fragments with the same pair share one component; a missing id reads as 0.
        componentManager()
            .profileComponent
            .getInstance(
                "profile${arguments?.getLong("profile_id")}" +
                        arguments?.getString("profile_uri")
            )
            .injectUsers(this)
        // Injection has to come first because the Moxy delegate in super.onCreate may call
        // initPresenter, which reads the lateinit presenter.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUsersBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose, leaves the container usable for the subscriptions of a view created
        // later.
        disposables.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other or missing screen_name falls back to the generic users title.
        binding!!.countText.text = when (arguments?.getString("screen_name")) {
            "followers" -> requireContext().resources.getString(R.string.title_followers)
            "following" -> requireContext().resources.getString(R.string.title_following)
            "suggested_user" -> requireContext().resources.getString(R.string.title_suggested)
            else -> requireContext().resources.getString(R.string.title_users)
        }
        // Kept in a local so the scroll listener reads the same manager it installs.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = usersAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The presenter decides about paging from these counts, e.g. 10 visible, 40
                    // total and first at 30 means the last item is on screen.
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    mUsersPresenter.onListScrolled(
                        visibleItemCount, totalItemCount, firstVisibleItemPosition
                    )
                }
            })
        }

        val searchActionDisposable = RxTextView.editorActionEvents(binding!!.searchInput)
            .filter { it.actionId() == EditorInfo.IME_ACTION_SEARCH }
            .subscribe {}

        disposables.add(searchActionDisposable)

        // skipInitialValue stops a search for the text already present at subscription, and
        // debounce sends only the last text after a 700 ms pause.
        val searchDisposable = RxTextView.textChanges(binding!!.searchInput)
            .skipInitialValue()
            .debounce(700L, TimeUnit.MILLISECONDS)
            .map { it.toString() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { query -> mUsersPresenter.search(query) }

        disposables.add(searchDisposable)

        usersAdapter.setItemClickListener { userId, position ->
            mUsersPresenter.onItemClick(userId, position)
        }

        usersAdapter.setUnfollowListener { _, id, position ->
            mUsersPresenter.unfollow(id, position)
        }

        usersAdapter.setFollowListener { _, id, position ->
            mUsersPresenter.follow(id, position)
        }

        // Tapping the avatar view asks the presenter to retry loading.
        binding!!.avatarView.setOnClickListener { mUsersPresenter.retry() }
    }

    override fun showLoading(show: Boolean) {
        binding!!.progressBar.run {
            if (show) this.visible() else this.gone()
        }
    }

    override fun setData(newUsers: List<User>) {
        usersAdapter.replaceUsers(newUsers)
    }

    override fun addData(newUsers: List<User>) {
        // The empty state is decided by the whole list, not by this batch alone.
        usersAdapter.addUsers(newUsers)
        showEmpty(usersAdapter.itemCount == 0)
    }

    override fun clearData() {
        usersAdapter.clearUsers()
    }

    override fun showEmpty(show: Boolean) {
        binding!!.titleView.run {
            if (show) this.visible() else this.gone()
        }
    }

    override fun setFollow(position: Int, following: Boolean) {}

    override fun followUser(position: Int) {
        usersAdapter.setFollowed(position)
    }

    override fun unfollowUser(position: Int) {
        usersAdapter.setUnfollowed(position)
    }
}
