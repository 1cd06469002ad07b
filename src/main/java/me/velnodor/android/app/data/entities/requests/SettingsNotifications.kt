/*
 * Holds notification preference switches, one Boolean per notification kind, which Gson maps to
 * snake_case JSON keys.
 */
package me.velnodor.android.app.data.entities.requests

import com.google.gson.annotations.SerializedName

/**
 * Every switch defaults to false except smart, which defaults to true. Some keys differ from
 * property names, such as comment_on_your_post mapping to commentOnPost. Fields are var, so an
 * instance can be changed in place.
 */
data class SettingsNotifications(
    @SerializedName("friend_want") var friendWant: Boolean = false,
    @SerializedName("friend_watched") var friendWatched: Boolean = false,
    @SerializedName("friend_joined") var friendJoined: Boolean = false,
    @SerializedName("new_follower") var newFollower: Boolean = false,
    @SerializedName("product_released") var productReleased: Boolean = false,
    @SerializedName("comment_mention") var commentMention: Boolean = false,
    @SerializedName("comment_on_your_post") var commentOnPost: Boolean = false,
    @SerializedName("liked_your_post") var likedPost: Boolean = false,
    @SerializedName("smart") var smart: Boolean = true,
    @SerializedName("new_episode") var newEpisode: Boolean = false
)
