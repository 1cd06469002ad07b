/*
 * A full-width, focusable popup offering actions on one Comment. Call init first: setupWindow
 * sizes the window, then inflateContent inflates the options layout and bindViews stores its root
 * and wires the report group. After that, setComment supplies the comment that is passed to the
 * callbacks, and setOwnerMode switches which options are visible and wires the edit and delete
 * groups. Each click handler forwards the stored comment to its listener and does nothing if
 * either is unset.
 */
package me.velnodor.android.app.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import me.velnodor.android.R
import me.velnodor.android.app.data.entities.responses.Comment
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.visible

class CommentPopup(private val context: Context) : PopupWindow(context), PopupInterface {

    private var popupView: View? = null

    private var comment: Comment? = null

    private var onReportClick: ((Comment) -> Unit)? = null
    private var onEditClick: ((Comment) -> Unit)? = null
    private var onDeleteClick: ((Comment) -> Unit)? = null

    fun init() {
        setupWindow()
        inflateContent()
    }

    fun setupWindow() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true

        // Transparent, so only the inflated layout's own styling is visible.
        setBackgroundDrawable(context.resources.getDrawable(android.R.color.transparent))
    }

    fun inflateContent() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent, so the root's layout params are not applied and the size set
        // in setupWindow governs.
        contentView = inflater.inflate(R.layout.popup_item_options, null)

        bindViews(contentView)
    }

    fun bindViews(root: View?) {
        if (root == null) {
            return
        }

        // The report listener is attached once here, whatever owner mode is chosen later.
        root.findViewById<Group>(R.id.popup_options_report_group).setOnClickListener(this::handleReport)

        // popupView is stored only for a non-null root; until then every safe call in setOwnerMode
        // is skipped, so this must run before setOwnerMode.
        popupView = root
    }

    fun setComment(comment: Comment?) {
        this.comment = comment
    }

    fun setOnReportListener(listener: ((Comment) -> Unit)?) {
        this.onReportClick = listener
    }

    fun setOnEditListener(listener: ((Comment) -> Unit)?) {
        this.onEditClick = listener
    }

    fun setOnDeleteListener(listener: ((Comment) -> Unit)?) {
        this.onDeleteClick = listener
    }

    /**
     * Listeners attached here are not removed by a later call with the other mode; only visibility
     * is switched back.
     */
    fun setOwnerMode(isOwner: Boolean) {
        if (isOwner) {
            popupView?.findViewById<TextView>(R.id.popup_options_edit_group_text)?.visible()
            popupView?.findViewById<ImageView>(R.id.popup_options_edit_group_image)?.visible()
            popupView?.findViewById<ImageView>(R.id.popup_options_report_group_image)?.gone()
            popupView?.findViewById<TextView>(R.id.popup_options_report_group_text)?.gone()

            popupView?.findViewById<Group>(R.id.popup_options_edit_group)?.setOnClickListener(this::handleEdit)
            popupView?.findViewById<Group>(R.id.popup_options_delete_group)?.setOnClickListener(this::handleDelete)
        } else {
            popupView?.findViewById<ImageView>(R.id.popup_options_report_group_image)?.visible()
            popupView?.findViewById<TextView>(R.id.popup_options_report_group_text)?.visible()
            popupView?.findViewById<TextView>(R.id.popup_options_edit_group_text)?.gone()
            popupView?.findViewById<ImageView>(R.id.popup_options_edit_group_image)?.gone()

            // The delete group is wired in both modes.
            popupView?.findViewById<Group>(R.id.popup_options_delete_group)?.setOnClickListener(this::handleDelete)
        }
    }

    /**
     * The clicked view is unused; the stored comment is what reaches the callback.
     */
    private fun handleReport(view: View) {
        comment?.let { onReportClick?.invoke(it) }
    }

    private fun handleEdit(view: View) {
        comment?.let { onEditClick?.invoke(it) }
    }

    private fun handleDelete(view: View) {
        comment?.let { onDeleteClick?.invoke(it) }
    }

    companion object
}
