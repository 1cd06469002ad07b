/*
 * Shows user reviews, each row with its rate as text and a picture loaded by Glide. Every bind
 * asks settingsInteractor for a URI prefix on the io scheduler, gets it on the main thread and
 * joins it to the review user's image path. updateReviews replaces the whole list. Taps are
 * reported through onReviewClick with the row's root view and its review.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.UserReview
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.databinding.ItemFriendRatingBinding
import timber.log.Timber

class FriendRatingAdapter(private val settingsInteractor: ISettingsInteractor) : androidx.recyclerview.widget.RecyclerView.Adapter<FriendRatingAdapter.FriendRatingViewHolder>() {
    private val reviews = mutableListOf<UserReview>()
    /**
     * While this is null, taps on rows do nothing.
     */
    var onReviewClick: ((view: View, review: UserReview) -> Unit)? = null

    fun updateReviews(reviews: List<UserReview>) {
        this.reviews.clear()
        // The adapter keeps its own copy of the list, so later changes to the caller's list show
        // only after another updateReviews.
        this.reviews.addAll(reviews)
        notifyDataSetChanged()
    }

    class FriendRatingViewHolder(ui: ItemFriendRatingBinding): androidx.recyclerview.widget.RecyclerView.ViewHolder(ui.root) {
        val binding = ui
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendRatingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFriendRatingBinding.inflate(inflater, parent, false)
        return FriendRatingViewHolder(binding)
    }

    override fun getItemCount(): Int = reviews.size

    override fun onBindViewHolder(holder: FriendRatingViewHolder, position: Int) {
        // The review is read once here; a later async result loads its image only while the
        // holder still shows it.
        val review = reviews[holder.adapterPosition]
        // A new request starts on every bind, so a row that is rebound quickly can have several
        // requests pending. The identity check below lets only the result for the review the row
        // currently shows load its image.
        settingsInteractor.getProfilePictureUri(0.15f).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // The holder may have been unbound, rebound to another review or the list cleared
            // before the result arrived
            if (holder.adapterPosition == androidx.recyclerview.widget.RecyclerView.NO_POSITION || reviews.getOrNull(holder.adapterPosition) !== review) return@subscribe
            // The picture address is the returned prefix followed by the user's imageUri. If
            // loading fails, Glide shows the placeholder drawable.
            Glide.with(holder.itemView.context).load(it + review.user?.imageUri).error(R.drawable.gamer_opinion_placeholder).centerCrop().into(holder.binding.ratingImage)
        }, {
            // A failed request only logs the error, so the image view keeps whatever it already
            // showed.
            Timber.e(it)
        })
        holder.binding.ratingText.text = "${review.rate}"
        // The listener captures the review that was read at bind time, not one read at the moment
        // of the tap.
        holder.binding.root.setOnClickListener { onReviewClick?.invoke(holder.binding.root, review) }
    }

}
