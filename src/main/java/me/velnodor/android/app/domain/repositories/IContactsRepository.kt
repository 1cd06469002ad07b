/*
 * Declares a phonebook sync that emits one PhonebookResponse, and an Observable of strings that
 * can emit many values over time.
 */
package me.velnodor.android.app.domain.repositories

import io.reactivex.Observable
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.PhonebookRequest
import me.velnodor.android.app.data.entities.responses.PhonebookResponse

interface IContactsRepository {
    fun syncPhonebook(phonebookRequest: PhonebookRequest): Single<PhonebookResponse>

    fun observeContacts(): Observable<String>
}
