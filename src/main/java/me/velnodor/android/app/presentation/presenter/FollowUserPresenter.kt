/*
 * Unfollows a user through the account interactor, then tells the view on success; failures are
 * only logged.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.presentation.interactors.IAccountInteractor
import me.velnodor.android.app.presentation.view.FollowUserView
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class FollowUserPresenter(private val accountInteractor: IAccountInteractor) :
        MvpPresenter<FollowUserView>() {

    fun unfollowUser(id: Long) {
        // subscribeOn takes effect wherever it sits, so the call starts on IO while both callbacks
        // run on the main thread.
        accountInteractor.unfollowUser(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ viewState.unfollowUser() }) { e -> Timber.e(e) }
    }
}
