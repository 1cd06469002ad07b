/*
 * Carries two lists of suggested users, new friends and suggestions, plus the actual_at value kept
 * as a Long, all parsed by Gson.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class UserSuggestionsResponse(
    @SerializedName("actual_at")
    var actualAt: Long,
    @SerializedName("new_friends")
    var newFriends: List<SuggestionUser>,
    @SerializedName("suggestions")
    var suggestions: List<SuggestionUser>
)
