/*
 * Shows season posters in a horizontal or grid RecyclerView. setSeasons replaces the list and
 * rebinds all rows. Each bind records the season in its holder and asks the settings interactor
 * for a poster URL prefix on the io scheduler. Back on the main thread, it loads the prefix plus
 * posterPath into the image with a centre crop and 6 dp rounded corners. Because the prefix
 * arrives later, the callback checks that the holder still shows the same season before it loads.
 * Clicks report only the adapter position to the listener.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.ProductInfoResponse
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.utils.dpToPx
import me.velnodor.android.databinding.ItemSeasonPosterBinding
import timber.log.Timber

class SeasonAdapter (
    val settingsInteractor: ISettingsInteractor
) : RecyclerView.Adapter < RecyclerView.ViewHolder>()
{
    private val seasons = arrayListOf<ProductInfoResponse>()
    /**
     * Can be read from outside but only replaced through setOnItemClickListener; while it is null,
     * clicks do nothing.
     */
    var onItemClickListener: ((Int) -> Unit)? = null
        private set


    fun setSeasons(seasons: List<ProductInfoResponse>) {
        this.seasons.clear()
        this.seasons.addAll(seasons)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = seasons.size

    /**
     * The cast holds because onCreateViewHolder only ever creates SeasonPosterViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SeasonPosterViewHolder).bind(seasons[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSeasonPosterBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SeasonPosterViewHolder(binding)
    }

    inner class SeasonPosterViewHolder(
        val binding: ItemSeasonPosterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The last season bound to this holder. The async callback compares it by identity so that
         * it drops results meant for an earlier bind after the holder is recycled.
         */
        private var posterData: ProductInfoResponse? = null

        fun bind(posterData: ProductInfoResponse) {
            this.posterData = posterData

            // The string emitted by getMoviePosterUri is put in front of the poster path. It arrives
            // asynchronously, and Glide is started on the main thread.
            settingsInteractor.getMoviePosterUri(0.3f)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Skips the load when the holder is detached (position -1), when the list has
                    // been cleared, or when the holder has since been bound to another season
                    // object. For example, if a holder is scrolled from season 1 to season 4
                    // before the prefix arrives, the season 1 result is dropped.
                    if (adapterPosition != -1 && seasons.isNotEmpty() && this.posterData === posterData) {
                        // The error and placeholder drawables are the same, so a missing poster
                        // path or a failed load looks the same as a poster that is still loading.
                        Glide.with(binding.root.context)
                            .load(it + posterData.product?.posterPath)
                            .error(R.drawable.poster_placeholder)
                            .placeholder(R.drawable.poster_placeholder)
                            .transform(
                                CenterCrop(),
                                RoundedCornersTransformation(
                                    6.dpToPx(binding.root.resources.displayMetrics),
                                    0,
                                    RoundedCornersTransformation.CornerType.ALL
                                )
                            )
                            .into(binding.imageView)
                    }
                }, { Timber.e(it) })

            binding.root.setOnClickListener {
                // Passes the position at the moment of the click, not the season itself, so the
                // receiver must look up the item in its own copy of the list.
                onItemClickListener?.invoke(adapterPosition)
            }
        }
    }
}
