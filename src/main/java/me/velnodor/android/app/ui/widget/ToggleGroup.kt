/*
 * Coordinates the SwitcherToggle children of a LinearLayout by registering each added toggle under
 * its value. When a toggle reaches state 1, by tap or through setActiveToggle, updateSelection
 * records its value. It then fires onStateChanged and sets the other registered toggles inactive.
 */
package me.velnodor.android.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ToggleGroup @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    var selectedValue: Int = 0
    /**
     * Keyed by each toggle's value; a later toggle with the same value replaces the earlier entry.
     */
    val toggles: MutableMap<Int, SwitcherToggle> = HashMap()
    var onStateChanged: ((ToggleGroup, Int) -> Unit)? = null

    init {
        setupAttributes(attrs)
        initialize()
    }

    private fun setupAttributes(attrs: AttributeSet) {
    }

    private fun initialize() {
    }

    private fun updateSelection(value: Int) {
        // Looks up keys 0 to size - 1, so only toggles whose value lies in that range are visited.
        // setInactive fires the child's listener with state 0, which the group ignores, so the
        // calls do not loop back here.
        for (i in 0 until toggles.size) {
            toggles[i]?.also {
                if (it.value == value) {
                    selectedValue = value
                    onStateChanged?.invoke(this, selectedValue)
                } else {
                    it.setInactive()
                }
            }
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is SwitcherToggle) {
            toggles[child.value] = child
            // Only a change to state 1 triggers selection; this replaces any listener the toggle
            // already had.
            child.onStateChanged = { toggle, state ->
                if (state == 1) {
                    updateSelection(toggle.value)
                }
            }
        }
    }

    fun setActiveToggle(value: Int) {
        for (i in 0 until toggles.size) {
            toggles[i]?.also {
                if (it.value == value) {
                    selectedValue = value
                    // setActive also fires this toggle's listener, so updateSelection runs and the
                    // group's onStateChanged is called.
                    it.setActive()
                } else {
                    it.setInactive()
                }
            }
        }
    }

}
