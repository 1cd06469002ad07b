package me.velnodor.android.app.ui.widget

/**
 * Marks a view holder whose row handles its own sideways swipe.
 */
interface Swipeable
