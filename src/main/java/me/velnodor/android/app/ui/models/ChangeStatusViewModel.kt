/*
 * Models the items of a status-change screen as data classes under the ChangeStatusView marker
 * interface. Each item carries an integer type code whose default comes from the companion's
 * getters, so the private constants stay the only source of those codes.
 */
package me.velnodor.android.app.ui.models

class ChangeStatusViewModel {
    interface ChangeStatusView

    companion object {
        private const val TYPE_DEFAULT = 0
        private const val TYPE_BUTTON = 1
        private const val TYPE_TEXT = 2

        fun getDefaultType(): Int {
            return TYPE_DEFAULT
        }

        fun getButtonType(): Int {
            return TYPE_BUTTON
        }
    }

    data class DefaultChangeStatusView(
        val type: Int = ChangeStatusViewModel.getDefaultType(),
    ) : ChangeStatusView

    /**
     * Every field except type defaults to null, so a button can be built without an action, text
     * or colours.
     */
    data class ButtonChangeStatusView(
        val type: Int = ChangeStatusViewModel.getButtonType(),
        val action: String? = null,
        val text: String? = null,
        val textColor: String? = null,
        val backgroundColor: String? = null,
    ) : ChangeStatusView {
        object Action
    }
}
