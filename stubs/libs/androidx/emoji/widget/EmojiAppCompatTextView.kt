/*
 * Stand-in for androidx.emoji's EmojiAppCompatTextView, whose artifact no registry serves. The
 * served AppCompatTextView already draws emoji through androidx.emoji2, so this is that view.
 */
package androidx.emoji.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class EmojiAppCompatTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr)
