/*
 * Shows a list of user reviews in a RecyclerView, one detailed card per review. setReviews
 * replaces the backing list and rebinds every row. onBindViewHolder fills a card from the review
 * at the holder's adapter position. It hides the text, season label and rating bar when their
 * fields are null, and starts an avatar load whose URL prefix comes from the settings interactor.
 * A click on a card passes its review to the listener set by setOnItemClickListener.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.UserReview
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.ItemReviewDetailedBinding

/**
 * The settings interactor is used only to fetch the avatar URL prefix, once per bind.
 */
class ReviewAdapter(
    private val settingsInteractor: ISettingsInteractor
) : RecyclerView.Adapter<ReviewAdapter.ReviewViewHolder>() {

    class ReviewViewHolder(val binding: ItemReviewDetailedBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter keeps its own list of rows and changes it only through setReviews, so later
     * changes to a caller's list are not seen.
     */
    private val reviews = arrayListOf<UserReview>()
    private var onItemClickListener: ((UserReview) -> Unit)? = null

    /**
     * Clears the list and then copies newReviews into it, so an empty list empties the view, and
     * every row is rebound afterwards.
     */
    fun setReviews(newReviews: List<UserReview>) {
        reviews.clear()
        reviews.addAll(newReviews)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        val review = reviews[holder.adapterPosition]
        with(holder.binding) {
            DrawableCompat.setTint(
                ratingBar.progressDrawable,
                ContextCompat.getColor(root.context, R.color.surf_purple)
            )

            // The string emitted by getProfilePictureUri is put in front of the user's imageUri. The
            // request runs on the io scheduler and Glide starts on the main thread. Errors are
            // ignored, so no avatar load is started.
            settingsInteractor.getProfilePictureUri(0.15f)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The avatar URL is the emitted prefix joined to imageUri by string
                    // concatenation, so a null user or imageUri adds the text "null" to the end.
                    Glide.with(root.context)
                        .load(it + review.user?.imageUri)
                        .placeholder(R.drawable.ic_account_circle_grey_24dp)
                        .circleCrop()
                        .into(avatar)
                }, {})

            if (review.review?.body != null) {
                reviewText.visible()
                reviewText.text = review.review?.body
            } else {
                reviewText.gone()
            }

            // A non-null season shows as the localized season label, a space and its number, e.g.
            // a label "Season" with number 2 gives "Season 2"; a null number prints "null".
            if (review.season != null) {
                dateText.visible()
                dateText.text =
                    "${root.context.resources.getText(R.string.season)} ${review.season?.number}"
            } else {
                dateText.gone()
            }

            // Uses the user's uri when the name is null or empty; with no user at all both are
            // null, and the text view is left empty.
            nameText.text = if (review.user?.name.isNullOrEmpty()) review.user?.uri else review.user?.name

            // A rate of 4 shows as 4.0 stars; a null rate hides the bar instead of showing zero
            // stars.
            review.rate?.let {
                ratingBar.visible()
                ratingBar.rating = it.toFloat()
            } ?: ratingBar.gone()

            // The listener is read when the click happens, so one set after binding still applies.
            root.setOnClickListener { onItemClickListener?.invoke(review) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        val binding = ItemReviewDetailedBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ReviewViewHolder(binding)
    }

    fun setOnItemClickListener(listener: (UserReview) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return reviews.size
    }
}
