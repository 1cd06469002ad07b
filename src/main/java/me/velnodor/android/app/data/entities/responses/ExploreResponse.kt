/*
 * Gson fills three lists from JSON: lead_widgets and widgets as Widget entries, and selections.
 */
package me.velnodor.android.app.data.entities.responses

import com.google.gson.annotations.SerializedName

data class ExploreResponse(
    @SerializedName("lead_widgets")
    var leadWidgets: List<Widget>,
    @SerializedName("widgets")
    var widgets: List<Widget>,
    @SerializedName("selections")
    var selections: List<Selection>
)
