/*
 * Declares calls that show Streaming items, open a url and open an app id.
 */
package me.velnodor.android.app.presentation.view

import me.velnodor.android.app.data.entities.responses.Streaming
import moxy.MvpView

interface StreamingsListView : MvpView {
    fun setData(streamings: List<Streaming>)
    fun openLink(url: String)
    fun openGp(appId: String)
}
