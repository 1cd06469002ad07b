/*
 * Shows a leaderboard list where each row gives a user's points, a display label and an avatar,
 * and reports taps to one optional listener. A caller hands over a whole new list through
 * replaceRatings, which redraws every row. onBindViewHolder then fills a row from the entry at the
 * holder's current adapter position. It also starts an Rx request on the io scheduler; on the main
 * thread, the emitted value is joined to the user's image path and loaded with Glide.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.UserRating
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.utils.gone
import me.velnodor.android.databinding.ItemUserRatingBinding
import timber.log.Timber

class LeaderboardAdapter(private val settingsInteractor: ISettingsInteractor) :
        RecyclerView.Adapter<LeaderboardAdapter.RatingViewHolder>() {
    /**
     * Owned by the adapter and changed only by replaceRatings, so getItemCount and binding read
     * the same list.
     */
    private val ratings: ArrayList<UserRating> = arrayListOf()
    private var itemClickListener: ((View, Long, Int) -> Unit)? = null

    class RatingViewHolder(val binding: ItemUserRatingBinding) : RecyclerView.ViewHolder(binding.root)

    fun replaceRatings(newRatingList: List<UserRating>) {
        ratings.clear()
        ratings.addAll(newRatingList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemUserRatingBinding.inflate(inflater, parent, false)
        return RatingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        with(holder.binding) {
            titleView.text = ratings[holder.adapterPosition].rating.points.toString()
            // Uses the name when it is non-null, else "@" plus uri; the handle line below appears
            // only when a non-empty name filled this line, so the handle is not shown twice.
            ratingView.text = ratings[holder.adapterPosition].user.name
                    ?: "@${ratings[holder.adapterPosition].user.uri}"
            if (ratings[holder.adapterPosition].user.name.isNullOrEmpty()) {
                uriText.gone()
            } else {
                uriText.visibility = View.VISIBLE
                uriText.text = "@${ratings[holder.adapterPosition].user.uri}"
            }
            settingsInteractor.getProfilePictureUri(0.1f)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The emission can arrive after the row was recycled or the list emptied,
                        // so a holder at NO_POSITION (-1) or an empty list skips the load.
                        if (holder.adapterPosition != -1 && ratings.size != 0) {
                            Glide.with(holder.itemView.context)
                                    .load(it + ratings[holder.adapterPosition].user.imageUri)
                                    .dontAnimate()
                                    .placeholder(R.drawable.ic_avatar)
                                    .into(starImage)
                        }
                    }, { Timber.e(it) })

            holder.itemView.setOnClickListener {
                // Position is read when the tap happens, not at bind time, so the id and index
                // match the row's current place in the list.
                itemClickListener?.invoke(it, ratings[holder.adapterPosition].user.id, holder.adapterPosition)
            }
        }
    }

    override fun getItemCount() = ratings.size

    fun setItemClickListener(onItemClick: ((View, Long, Int) -> Unit)?) {
        itemClickListener = onItemClick
    }
}
