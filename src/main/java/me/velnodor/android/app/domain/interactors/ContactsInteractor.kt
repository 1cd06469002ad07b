/*
 * Builds a phonebook upload from the device contacts. Numbers that fail the global phone number
 * check are dropped, and the rest are md5-hashed and collected into one list before a single sync
 * call. The outcome is recorded in the account repository: true on success, false on error.
 */
package me.velnodor.android.app.domain.interactors

import android.telephony.PhoneNumberUtils
import io.reactivex.Single
import me.velnodor.android.app.data.entities.requests.PhonebookRequest
import me.velnodor.android.app.data.entities.responses.PhonebookResponse
import me.velnodor.android.app.domain.repositories.IAccountRepository
import me.velnodor.android.app.domain.repositories.IContactsRepository
import me.velnodor.android.app.presentation.interactors.IContactsInteractor
import me.velnodor.android.app.utils.md5

class ContactsInteractor(
    private val contactsRepository: IContactsRepository,
    private val accountRepository: IAccountRepository
) : IContactsInteractor {
    override fun loadContacts(): Single<PhonebookResponse> {
        return contactsRepository.observeContacts()
            .filter { PhoneNumberUtils.isGlobalPhoneNumber(it) }
            .map { it.md5() }
            .toList()
            .flatMap { phones ->
                if (phones.isEmpty()) {
                    // Nothing passed the filter, so an empty response is returned without calling
                    // syncPhonebook.
                    Single.just(PhonebookResponse(listOf()))
                } else {
                    contactsRepository.syncPhonebook(PhonebookRequest(phones, true))
                }
            }
            .doOnSuccess { accountRepository.setGetContacts(true) }
            .doOnError { accountRepository.setGetContacts(false) }
    }
}
