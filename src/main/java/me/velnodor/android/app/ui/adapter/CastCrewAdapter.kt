/*
 * Lists cast and crew entries, each with a name, its first role and an avatar. When a row is
 * bound, the adapter asks the settings interactor for an image base URI on an io thread. Back on
 * the main thread, Glide loads that base joined with the person's `imageUri` as a circle-cropped
 * avatar. Each holder keeps its current subscription, and the shared CompositeDisposable tracks it
 * too. Rebinding or recycling a holder disposes its old request, and detaching from the
 * RecyclerView disposes all of them. Items are only ever appended.
 */
package me.velnodor.android.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.PersonInfo
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.databinding.ItemCastcrewBinding
import timber.log.Timber

class CastCrewAdapter(
    private val settingsInteractor: ISettingsInteractor
): RecyclerView.Adapter<CastCrewAdapter.CastCrewViewHolder>() {

    /**
     * Receives the clicked row view, its entry and the adapter position at click time.
     */
    var clickListener: ((View, PersonInfo, pos:Int) -> Unit)? = null

    private val items: ArrayList<PersonInfo> = arrayListOf()

    /**
     * Holds every image request still running, so that `onDetachedFromRecyclerView` can dispose
     * them together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CastCrewViewHolder
        = CastCrewViewHolder(ItemCastcrewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(
        holder: CastCrewViewHolder,
        position: Int
    ) {
        // Reads the holder's current adapter position rather than the `position` argument.
        val info = items[holder.adapterPosition]

        val loadImage: (String?) -> Unit = { imageUrl ->
            // Skip loading when the holder is no longer bound or the list was cleared
            if (holder.adapterPosition != -1 && items.size != 0) {
                Glide.with(holder.itemView.context)
                    .load(imageUrl + info.person?.imageUri)
                    .circleCrop()
                    .placeholder(R.drawable.ic_round_account_circle_24)
                    .into(holder.item.avatarView)
            }
        }

        // This result arrives asynchronously, so the holder may be rebound or the list cleared
        // before loadImage runs, which is why the check above is needed. Errors go to Timber::e.
        holder.disposable?.let { disposables.remove(it) }
        // The request is made again on every bind. Rows with the same person still get separate
        // requests.
        val disposable = settingsInteractor.getPersonPosterUri(0.15f)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(loadImage, Timber::e)
        // Stored so that the next bind or `onViewRecycled` can dispose this request.
        holder.disposable = disposable
        disposables.add(disposable)

        holder.item.apply {
            nameText.text = info.person?.name
            // If the role list is null or empty, the text is blank.
            roleText.text = info.role?.firstOrNull() ?: ""
        }

        holder.itemView.setOnClickListener {
            // `adapterPosition` is read when the click happens, so it reflects any moves made
            // since the bind.
            clickListener?.invoke(holder.itemView, info, holder.adapterPosition)
        }
    }

    fun addItems(persons: List<PersonInfo>) {
        this.items.addAll(persons)
        // The new rows start after the old ones. For example, with 5 items, adding 3 makes the
        // size 8, so rows 5 to 7 are announced as inserted.
        notifyItemRangeInserted(this.items.size - persons.size, persons.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onViewRecycled(holder: CastCrewViewHolder) {
        // `remove` also disposes the request, so a late result cannot reach a view that is being
        // reused.
        holder.disposable?.let { disposables.remove(it) }
        holder.disposable = null
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // `clear` disposes all requests but leaves the composite usable if the adapter is attached
        // again.
        disposables.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    class CastCrewViewHolder(val item: ItemCastcrewBinding): RecyclerView.ViewHolder(item.root) {
        var disposable: Disposable? = null
    }
}
