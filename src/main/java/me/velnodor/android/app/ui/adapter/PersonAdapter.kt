/*
 * Shows a list of people with a poster image, their name split over lines, and a watched count
 * with a percent, and reports taps with the person's id and row position. replacePersons swaps the
 * whole list. Each bind starts an Rx request for a URL prefix, joins it to the person's image path
 * and loads it with Glide. Every holder keeps the Disposable of its latest request, disposing it
 * on rebind and when recycled, so a reused row does not get an older request's image.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.PersonInfoFull
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.utils.formatPercent
import me.velnodor.android.databinding.ItemPersonBinding
import timber.log.Timber

class PersonAdapter(private val settingsInteractor: ISettingsInteractor) : RecyclerView.Adapter<PersonAdapter.PersonViewHolder>() {
    private val persons: ArrayList<PersonInfoFull> = arrayListOf()
    private var itemClickListener: ((Long, Int) -> Unit)? = null

    class PersonViewHolder(val binding: ItemPersonBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds this row's pending poster request, or null once the row is recycled.
         */
        var disposable: Disposable? = null
    }

    fun replacePersons(newPersonList: List<PersonInfoFull>) {
        persons.clear()
        persons.addAll(newPersonList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPersonBinding.inflate(inflater, parent, false)
        return PersonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        // The item is captured once, so the image path and the click id both refer to the entry
        // bound here even if the list changes later.
        val item = persons[holder.adapterPosition]
        // Cancelling the previous request first stops a slow earlier emission from loading into
        // this reused holder.
        holder.disposable?.dispose()
        holder.disposable = settingsInteractor.getPersonPosterUri(0.15f)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (holder.adapterPosition != -1 && persons.size != 0) {
                        Glide.with(holder.binding.root.context)
                                .load(it + item.person?.imageUri)
                                .dontAnimate()
                                .placeholder(R.drawable.ic_avatar)
                                .into(holder.binding.avatar)
                    }
                }, { Timber.e(it) })
        holder.binding.root.setOnClickListener { v ->
            item.person?.id?.let {
                itemClickListener?.invoke(it, holder.adapterPosition)
            }
        }
        with(holder.binding) {
            // Every space becomes a line break, so "First Last" shows as two lines.
            title.text = item.person?.name?.replace(" ", "\n")
            // Shows the count, a slash, then the percent as formatted by formatPercent.
            subtitle.text = "${item.watchedCount} / ${item.watchedPercent?.formatPercent()}"
        }
    }

    override fun getItemCount() = persons.size

    override fun onViewRecycled(holder: PersonViewHolder) {
        // Disposing here stops an in-flight request from reaching a holder that has gone back to
        // the pool.
        holder.disposable?.dispose()
        holder.disposable = null
        super.onViewRecycled(holder)
    }

    /**
     * Passing null removes the listener. This adapter always passes a non-null id and position.
     */
    fun setItemClickListener(onItemClick: ((Long, Int) -> Unit)?) {
        itemClickListener = onItemClick
    }
}
