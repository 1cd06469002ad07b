package me.velnodor.android.app.presentation.interactors

import io.reactivex.Single

interface IContactsInteractor {
    /**
     * Emits one response or an error.
     */
    fun loadContacts(): Single<ContactsResponse>
}
