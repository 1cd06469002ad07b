/*
 * Shows a searchable list of the users who follow one profile, with follow and unfollow actions on
 * each row. The profile id travels in the fragment arguments and is handed to FansPresenter. The
 * presenter receives scroll positions, row clicks, follow actions and debounced search text. It
 * answers through the FansView methods, which fill UsersAdapter or toggle the empty and progress
 * views. The presenter must be injected before super.onCreate, and binding is usable only between
 * onCreateView and onDestroyView.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.FansPresenter
import me.velnodor.android.app.presentation.view.FansView
import me.velnodor.android.app.ui.adapter.UsersAdapter
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentUsersBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FansFragment : MvpAppCompatFragment(), FansView {

    private var _binding: FragmentUsersBinding? = null
    /**
     * Throws while _binding is null, that is, before onCreateView or after onDestroyView.
     * showEmpty and showLoading read it too.
     */
    private val binding get() = _binding!!

    @Inject
    @InjectPresenter
    lateinit var fansPresenter: FansPresenter

    lateinit var usersAdapter: UsersAdapter

    private val disposables = CompositeDisposable()

    companion object {

        fun newInstance(profileId: Long): FansFragment {
            val fragment = FansFragment()
            val bundle = Bundle()
            bundle.putLong("profile_id", profileId)
            fragment.arguments = bundle

            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because Moxy's onCreate asks the binder for a presenter.
        // That calls createPresenter, which reads fansPresenter, and an unset lateinit would throw
        // there.
        componentManager().fansComponent.componentInstance.injectFansFragment(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUsersBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        // clear() disposes the search subscription but keeps the container usable, so its size
        // drops to 0 and the next onViewCreated subscribes again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 0 fallback applies only when arguments is null; a Bundle without the key also makes
        // getLong return 0.
        fansPresenter.setProfileId(arguments?.getLong("profile_id") ?: 0)

        binding.countText.text = context?.resources?.getText(R.string.profile_fans)

        // Recycler View
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        // The adapter outlives the view and every loaded page is replayed on attach, so it starts empty.
        usersAdapter.clearUsers()
        binding.recyclerView.adapter = usersAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll event, however small, and passes raw counts with no
                // threshold applied here. Example: 8 rows visible, 40 loaded and the first visible
                // at 30 put the last visible row at 37, two from the end.
                fansPresenter.onScrolled(
                    linearLayoutManager.childCount,
                    linearLayoutManager.itemCount,
                    linearLayoutManager.findFirstVisibleItemPosition()
                )
            }
        })

        usersAdapter.setItemClickListener { personId, position ->
            fansPresenter.onUserClicked(personId, position)
        }

        // Only userId is forwarded here and in the follow listener below; the first argument and
        // the row position are ignored, unlike the item click, which passes position.
        usersAdapter.setUnfollowListener { _, userId, position ->
            fansPresenter.navigateUnfollowUser(userId)
        }

        usersAdapter.setFollowListener { _, userId, position ->
            fansPresenter.followUserClicked(userId)
        }

        // Search, subscribed only once per view
        if (disposables.size() == 0) {
            // The subscription is added to disposables, which onDestroyView clears. It lives
            // only as long as a single view.
            val disposable =
                RxTextView.textChanges(binding.searchInput)
                    .skipInitialValue()
                    .debounce(700, TimeUnit.MILLISECONDS)
                    .map { it.toString() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // This runs on the main thread because of observeOn, since debounce emits
                        // off it. skipInitialValue stops the current text being sent on subscribe,
                        // and a burst of typing yields only the text present 700 ms after the last
                        // change.
                        fansPresenter.onSearchQueryChanged(it)
                    }
            disposables.add(disposable)
        }

        binding.avatarView.setOnClickListener {
            // Tapping the avatar is routed to the presenter's back handling.
            fansPresenter.onBackPressed()
        }
    }

    /**
     * Moxy reaches this through the binder's providePresenter, only when it needs a presenter
     * instance. It sets the same profile id that onViewCreated sets again.
     */
    @ProvidePresenter
    fun createPresenter(): FansPresenter {
        fansPresenter.setProfileId(arguments?.getLong("profile_id") ?: 0)
        return fansPresenter
    }

    // Users
    override fun setData(newUsers: List<User>) {
        // setData replaces the whole list while addData appends, so the presenter chooses between
        // a fresh result and another batch.
        usersAdapter.replaceUsers(newUsers)
    }

    override fun addData(newUsers: List<User>) {
        usersAdapter.addUsers(newUsers)
    }

    override fun clearData() {
        usersAdapter.clearUsers()
    }

    override fun setFollow(position: Int, isFollowed: Boolean) {
    }

    override fun unfollowUser(position: Int) {
        usersAdapter.setUnfollowed(position)
    }

    override fun followUser(position: Int) {
        usersAdapter.setFollowed(position)
    }

    override fun showEmpty(show: Boolean) {
        if (show) {
            binding.emptyText.visible()
        } else {
            binding.emptyText.gone()
        }
    }

    // Progress
    override fun showLoading(show: Boolean) {
        if (show) {
            binding.progressBar.visible()
        } else {
            binding.progressBar.gone()
        }
    }
}
