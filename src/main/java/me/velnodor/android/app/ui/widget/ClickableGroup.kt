package me.velnodor.android.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

/**
 * A Group measures 0x0, so a tap never reaches it: the click listener set on it is also set on
 * the views it references, and a tap on any of them runs it.
 */
class ClickableGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Group(context, attrs) {

    private var listener: OnClickListener? = null

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        listener = l
        referViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        referViews()
    }

    /** The code shows and hides referenced views one by one, so the group leaves their visibility alone. */
    override fun applyLayoutFeatures(container: ConstraintLayout?) {}

    private fun referViews() {
        val clickListener = listener ?: return
        for (id in referencedIds) (parent as? View)?.findViewById<View>(id)?.setOnClickListener(clickListener)
    }
}
