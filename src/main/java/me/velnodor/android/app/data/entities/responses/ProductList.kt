/*
 * Holds three optional id lists under the want, shows and watched keys, compared and hashed by
 * value, with null handled as a separate case.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

class ProductList {
    @SerializedName("want")
    var wantList: List<Long>? = null

    @SerializedName("shows")
    var shows: List<Long>? = null

    @SerializedName("watched")
    var watchedList: List<Long>? = null


    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ProductList) return false

        val that = o

        // Each list matches only when both sides are null or both are equal lists, so a null list
        // never equals an empty one.
        if (if (wantList != null) wantList != that.wantList else that.wantList != null) return false
        if (if (shows != null) shows != that.shows else that.shows != null) return false
        return if (watchedList != null) watchedList == that.watchedList else that.watchedList == null

    }

    override fun hashCode(): Int {
        // Null adds 0 while an empty list adds 1 under the List hash rule.
        var result = if (wantList != null) wantList!!.hashCode() else 0
        result = 31 * result + if (shows != null) shows!!.hashCode() else 0
        result = 31 * result + if (watchedList != null) watchedList!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "ProductList(wantList=$wantList, shows=$shows, watchedList=$watchedList)"
    }


}
