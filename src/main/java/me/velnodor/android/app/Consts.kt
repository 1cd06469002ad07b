/*
 * Groups constants under Sortings and Filters, both holding none.
 */
package me.velnodor.android.app

object Consts {

    object Sortings {
    }

    object Filters {
    }
}
