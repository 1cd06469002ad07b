package me.velnodor.android.app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import me.velnodor.android.app.utils.clearDisposables

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var disposables = CompositeDisposable()
        private set

    /**
     * Shows the item in this holder. The two ExploreAdapter holders bind through their adapter
     * instead, so the default does nothing.
     */
    open fun bind(viewData: T) {

    }

    open fun setupViews() {

    }

    /**
     * When the holder is recycled, the previous item's subscriptions are passed to
     * clearDisposables so they stop before the holder is reused.
     */
    open fun onViewRecycled() {
        disposables.clearDisposables()
    }

    open fun onViewDetached() {

    }

    fun onViewAttached() {

    }

}
