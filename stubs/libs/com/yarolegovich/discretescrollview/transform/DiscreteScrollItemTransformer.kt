/*
 * Stand-in for DiscreteScrollView's item transformer interface (see ../DiscreteScrollView.kt):
 * shapes one item by its position from the centre, -1 (one item to the left) to 1 (one to the
 * right), 0 being centred.
 */
package com.yarolegovich.discretescrollview.transform

import android.view.View

fun interface DiscreteScrollItemTransformer {
    fun transformItem(item: View, position: Float)
}
