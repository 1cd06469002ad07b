/*
 * Analytics event record; label and value may be null, and params defaults to a fresh empty list.
 */
package me.velnodor.android.app.analytics

import me.velnodor.analytic.EventParam

class Event(val category: String,
            val action: String,
            val label: String? = null,
            val value: Long? = null,
            val params: MutableList<EventParam> = arrayListOf())
