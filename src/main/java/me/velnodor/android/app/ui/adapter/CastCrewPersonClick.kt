/*
 * Reports a cast or crew person click to the adapter's actionCallback under "person_id", with the
 * position widened to Long; ignored if no callback is set.
 */
package me.velnodor.android.app.ui.adapter

import android.view.View
import me.velnodor.android.app.data.entities.responses.PersonInfo

class CastCrewPersonClick(val adapter: ProductScreenAdapter) : (View, PersonInfo, Int) -> Unit {
  override fun invoke(v: View, personInfo: PersonInfo, adapterPosition: Int) {
    adapter.actionCallback?.invoke("person_id", adapterPosition.toLong(), v, personInfo)
  }
}
