/*
 * Reads phone numbers from the device contacts and emits them one at a time, and separately
 * uploads a phonebook request built by the caller. Every subscription runs a fresh contacts query
 * on the io scheduler. For each contact flagged as having a number, a second query fetches that
 * contact's numbers.
 */
package me.velnodor.android.app.repositories

import android.content.Context
import android.provider.ContactsContract
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.data.MustApiService
import me.velnodor.android.app.data.entities.requests.PhonebookRequest
import me.velnodor.android.app.data.entities.responses.PhonebookResponse
import me.velnodor.android.app.domain.repositories.IContactsRepository

class ContactsRepository(
    private val context: Context,
    private val mustApiService: MustApiService
) : IContactsRepository {

    override fun observeContacts(): Observable<String> {
        // The body runs again for each subscriber, so the contacts are re-read every time.
        return Observable.create<String> (fun(emitter: ObservableEmitter<String>) {
            val contentResolver = context.contentResolver
            val cursor = contentResolver
                .query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)!!
            // With no contacts, the stream completes without emitting anything.
            if (cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    // HAS_PHONE_NUMBER is read as a string and parsed, so "1" becomes 1 and
                    // triggers the phone query.
                    val hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)).toInt()
                    if (hasNumber > 0) {
                        // The "?" in the selection is bound to this contact's id, which limits the
                        // rows to its numbers.
                        val phoneCursor = contentResolver
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id!!), null)
                        while (phoneCursor!!.moveToNext()) {
                            // One item is emitted per number, so a contact with two numbers yields
                            // two emissions. Duplicates are not filtered.
                            emitter.onNext(phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                        }
                        phoneCursor.close()
                    }
                }
            }
            cursor.close()
            // Completion is signalled only after the main cursor is closed.
            emitter.onComplete()
        })
            .subscribeOn(Schedulers.io())
    }

    /**
     * This does not use observeContacts, and the request is uploaded exactly as given.
     */
    override fun syncPhonebook(phonebookRequest: PhonebookRequest): Single<PhonebookResponse>{
        return mustApiService.uploadPhonebook(phonebookRequest)
    }

}
