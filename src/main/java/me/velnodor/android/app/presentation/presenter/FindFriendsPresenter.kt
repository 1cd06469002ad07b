package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.interactors.IContactsInteractor
import me.velnodor.android.app.presentation.view.FindFriendsView
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class FindFriendsPresenter(private val contactsInteractor: IContactsInteractor,
                           private val accountInteractor: IAccountInteractor) : MvpPresenter<FindFriendsView>() {

    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A user with a Facebook id (facebookId) whose contact sync flag (isGetContacts) is already on goes
        // straight to sync and skips the view setup below.
        if (!accountInteractor.facebookId.isEmpty()) {
            if (accountInteractor.isGetContacts) {
                startSync()
                return
            }
        }

        // Reached only when facebookId is empty or the contact sync flag is off; the Facebook toggle
        // follows facebookId, contacts follow that flag.
        viewState.enableFacebookToggle(!accountInteractor.facebookId.isEmpty())
        viewState.enableContacts(accountInteractor.isGetContacts)
    }

    fun startSync() {
        accountInteractor.setGetContacts(true)
    }

    fun loadPhoneNumbers() {
        // The added-friends count is the number of ids returned; results are observed on the main
        // thread because they update the view.
        disposables.add(contactsInteractor.loadContacts()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    viewState.showAddedFriendsMessage(response.ids.size)
                    viewState.enableContacts(true)
                }) { e -> Timber.e(e) })
    }
}
