package me.velnodor.android.app.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class BaseRecyclerView : RecyclerView {

    /**
     * After detaching, the view has no adapter, so a reattached instance shows nothing until an
     * adapter is set again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Release the adapter so it does not keep a reference to this view
        adapter = null
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

}
