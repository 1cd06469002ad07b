package me.velnodor.android.app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import me.velnodor.android.app.utils.clearDisposables

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var disposables = CompositeDisposable()
        private set

    /**
     * When the holder is recycled, the previous item's subscriptions are passed to
     * clearDisposables so they stop before the holder is reused.
     */
    open fun onViewRecycled() {
        clearDisposables(disposables)
    }

    open fun onViewDetached() {

    }

    fun onViewAttached() {

    }

}
