/*
 * Shows a list of users as RecyclerView rows, each with a name and handle, an avatar loaded
 * asynchronously and a follow toggle. The adapter owns the backing list, and every method that
 * changes it sends the matching notify call. Callers register lambdas for row, follow and unfollow
 * taps, and each one receives the user id and the row's current position. setFollowed and
 * setUnfollowed take that position, flip isYouFollow and rebind the row. Each holder keeps its
 * avatar subscription so that the next bind can cancel it.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemUserSuggestedBinding
import timber.log.Timber

class UsersAdapter(private val settingsInteractor: ISettingsInteractor)
    : RecyclerView.Adapter<UsersAdapter.UsersViewHolder>() {

    /**
     * All three listeners stay null until their setter runs, and the ?.invoke calls make taps
     * before registration do nothing.
     */
    private var itemClickListener: ((Long, Int) -> Unit)? = null
    private var followListener: ((View, Long, Int) -> Unit)? = null
    private var unfollowListener: ((View, Long, Int) -> Unit)? = null

    /**
     * Adapter positions index this list directly, so only the methods below should change it.
     */
    private val users = mutableListOf<User>()

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsersViewHolder {
        return UsersViewHolder(ItemUserSuggestedBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Both sides of each branch set visibility, so a recycled row keeps no name line or follow
     * control from the user it showed before.
     */
    override fun onBindViewHolder(holder: UsersViewHolder, position: Int) {
        // The click handlers call holder.adapterPosition again when they fire instead of reusing position, so
        // the value is read at click time.
        val user = users[holder.adapterPosition]

        holder.binding.run {
            // With name null or "" and uri "abc", nameView shows "@abc" and uriUser is hidden.
            // With name "Abc", nameView shows "Abc" and uriUser shows "@abc".
            if (user.name.isNullOrEmpty()) {
                nameView.text = String.format("@%s", user.uri)
                uriUser.gone()
            } else {
                nameView.text = user.name
                uriUser.text = String.format("@%s", user.uri)
                uriUser.visible()
            }

            // The emitted value is used as a path prefix for user.imageUri. Work runs on the io()
            // scheduler and Glide is called on the main thread. Failures are only logged, leaving
            // badgeImage as it was.
            holder.imageDisposable?.dispose()
            // Disposing first means a holder that is rebound before the old emission arrives never
            // receives the earlier user's avatar. The placeholder shows until Glide finishes
            // loading.
            holder.imageDisposable = settingsInteractor.getProfilePictureUri(0.15f)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ imagePath ->
                        Glide.with(root.context)
                                .load(imagePath + user.imageUri)
                                .circleCrop()
                                .placeholder(R.drawable.ic_avatar_stub)
                                .into(badgeImage)
                    }, {
                        Timber.e(it)
                    })

            root.setOnClickListener {
                itemClickListener?.invoke(user.id, holder.adapterPosition)
            }

            // Follow controls are shown only when both flags are explicitly false
            if (user.isPrivate != false || user.isSelf != false) {
                // For example, isPrivate = null with isSelf = false gives null != false, which is
                // true, so the controls are hidden.
                followButton.gone()
                followSign.gone()
                followBackground.gone()
            } else {
                followButton.visible()
                followSign.visible()
                followBackground.visible()

                // A null isYouFollow falls to the else branch and shows the normal background with
                // the add icon.
                if (user.isYouFollow == true) {
                    followBackground.background = root.resources.getDrawable(R.drawable.drawable_card_button_background_disabled)
                    followSign.setImageDrawable(root.resources.getDrawable(R.drawable.ic_article_check))
                } else {
                    followBackground.background = root.resources.getDrawable(R.drawable.drawable_card_button_background_normal)
                    followSign.setImageDrawable(root.resources.getDrawable(R.drawable.ic_article_add))
                }

                // The when has no else, so while isYouFollow is null a tap calls neither listener,
                // even though the add icon is shown.
                followButton.setOnClickListener {
                    when {
                        user.isYouFollow == true -> {
                            unfollowListener?.invoke(it, user.id, holder.adapterPosition)
                        }
                        user.isYouFollow == false -> {
                            followListener?.invoke(it, user.id, holder.adapterPosition)
                        }
                    }
                }
            }
        }
    }

    fun setItemClickListener(listener: (Long, Int) -> Unit) {
        itemClickListener = listener
    }

    fun setFollowListener(listener: (View, Long, Int) -> Unit) {
        followListener = listener
    }

    fun setUnfollowListener(listener: (View, Long, Int) -> Unit) {
        unfollowListener = listener
    }

    fun addUsers(newUsers: List<User>) {
        users.addAll(newUsers)
        // The start index is the old size. With 10 users and 5 added, the size becomes 15 and rows
        // 10 to 14 are reported as inserted. An empty list reports a count of 0.
        notifyItemRangeInserted(users.size - newUsers.size, newUsers.size)
    }

    fun replaceUsers(newUsers: List<User>) {
        users.clear()
        users.addAll(newUsers)
        // The whole list is reported as changed because old and new contents are not compared.
        notifyDataSetChanged()
    }

    /**
     * A position at or past the end of the list is ignored, so a stale position from a list that
     * was replaced meanwhile changes nothing.
     */
    fun setFollowed(position: Int) {
        if (users.size > position) {
            users[position].isYouFollow = true
            notifyItemChanged(position)
        }
    }

    /**
     * This mirrors setFollowed. It returns early for a position at or past the end and otherwise
     * clears the flag and rebinds that row.
     */
    fun setUnfollowed(position: Int) {
        if (position >= users.size) return

        users[position].isYouFollow = false
        notifyItemChanged(position)
    }

    fun clearUsers() {
        users.clear()
        notifyDataSetChanged()
    }

    /**
     * The holder carries the avatar Disposable from one bind to the next.
     */
    class UsersViewHolder(val binding: ItemUserSuggestedBinding) : RecyclerView.ViewHolder(binding.root) {
        var imageDisposable: Disposable? = null
    }

}
