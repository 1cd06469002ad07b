/*
 * Declares loading of the phonebook, which is emitted once as a PhonebookResponse.
 */
package me.velnodor.android.app.presentation.interactors

import io.reactivex.Single
import me.velnodor.android.app.data.entities.responses.PhonebookResponse

interface IContactsInteractor {
    fun loadContacts(): Single<PhonebookResponse>
}
