/*
 * Lists users that can grow page by page and reports which user row was tapped. appendUsers adds
 * to the end and notifies only the new range, while replaceUsers swaps the whole list. Each bind
 * fills the name, the "@uri" handle and the avatar, and fires lastItemBoundListener when the final
 * row is shown, which signals that the end was reached. Avatar URLs come from an Rx request made
 * on every bind, whose subscription is stored in the holder's disposables.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.User
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.ui.BaseViewHolder
import me.velnodor.android.app.utils.gone
import me.velnodor.android.databinding.ItemMentionUserBinding
import timber.log.Timber

class MentionAdapter(val settingsInteractor: ISettingsInteractor) : RecyclerView.Adapter<MentionAdapter.MentionViewHolder>() {
    val users: ArrayList<User> = arrayListOf()
    var userClickListener: ((User, ConstraintLayout) -> Unit)? = null
    /**
     * Called with no arguments each time the row at the last index is bound, including rebinds
     * after scrolling back to it.
     */
    var lastItemBoundListener: (() -> Unit)? = null

    inner class MentionViewHolder(private val binding: ItemMentionUserBinding) : BaseViewHolder<User>(binding.root) {
        private var viewData: User? = null

        /**
         * The image URL is the value emitted by the interactor followed by url. The subscription
         * is kept in disposables. The image loads only while the holder is still at the position
         * passed in at bind time.
         */
        private fun loadUserImage(position: Int, view: ImageView, url: String?) {
            disposables.add(settingsInteractor.getProfilePictureUri(0.15f)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (position != -1 && users.size != 0 && position == adapterPosition) {
                            Glide.with(view)
                                    .load(it + url)
                                    .dontAnimate()
                                    .placeholder(R.drawable.ic_avatar)
                                    .into(view)
                        }
                    }, { Timber.e(it) }))
        }

        override fun bind(viewData: User) {
            // Checked before the row's fields are set, so the listener runs before this row's
            // content appears; with 30 users, binding index 29 triggers it.
            if (adapterPosition == users.size - 1) {
                lastItemBoundListener?.invoke()
            }
            this.viewData = viewData
            with(binding) {
                loadUserImage(adapterPosition, avatar, viewData.imageUri)
                if (viewData.name.isNullOrEmpty()) {
                    userName.gone()
                } else {
                    userName.visibility = View.VISIBLE
                    userName.text = viewData.name
                }
                // The handle line always shows, while the name line is hidden when the name is
                // null or empty.
                subtitle.text = "@${viewData.uri}"
                root.setOnClickListener {
                    // Passes the User and root layout captured at bind time rather than looking
                    // the user up by position.
                    userClickListener?.invoke(viewData, root)
                }
            }
        }
    }

    internal fun appendUsers(newUsers: List<User>) {
        users.addAll(newUsers)
        // The start index is computed after adding: with 20 users and 10 appended, size becomes
        // 30, so the notified range starts at 20 with count 10.
        notifyItemRangeInserted(users.size - newUsers.size, newUsers.size)
    }

    override fun onBindViewHolder(holder: MentionViewHolder, position: Int) {
        holder.bind(users[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMentionUserBinding.inflate(inflater, parent, false)
        return MentionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    fun replaceUsers(newUsers: List<User>) {
        users.clear()
        users.addAll(newUsers)
        // Unlike appendUsers, this redraws every row and restarts positions from zero.
        notifyDataSetChanged()
    }
}
