/*
 * Backs a profile share dialog that either copies the profile link or fetches share text for it.
 * Each request runs on the io scheduler and hands its result to the main thread. link must be set
 * before copyLink or shareProfile runs; while it is null, either call only closes the dialog.
 * Errors are logged and still close the dialog through doFinally, and onDestroy clears every
 * pending request.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import me.velnodor.android.app.R
import me.velnodor.android.app.data.resources.IResourceManager
import me.velnodor.android.app.navigation.AppRouter
import me.velnodor.android.app.presentation.interactors.IUserInfoInteractor
import me.velnodor.android.app.presentation.view.ShareProfileView
import me.velnodor.android.app.utils.clearDisposables

import moxy.InjectViewState
import moxy.MvpPresenter

import timber.log.Timber

@InjectViewState
class ShareProfilePresenter(
    private val userInfoInteractor: IUserInfoInteractor,
    private val resourceManager: IResourceManager,
    private val router: AppRouter
) : MvpPresenter<ShareProfileView>() {

    private val disposables = CompositeDisposable()

    /**
     * Set by the caller before an action; null makes both actions skip the interactor.
     */
    var link: String? = null

    private fun showLinkCopied() {
        router.showMessage(resourceManager.getString(R.string.share_copied), 0, R.drawable.ic_copy, null)
    }

    fun copyLink() {
        link?.let {
            disposables.add(
                userInfoInteractor.copyProfileLink(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // Closing destroys this presenter and cancels the request, so it waits for the
                    // copy. The confirmation goes through router, not the view.
                    .doFinally { viewState.closeDialog() }
                    .subscribe(
                        { showLinkCopied() },
                        { Timber.e(it) }
                    )
            )
        } ?: viewState.closeDialog()
    }

    /**
     * On success the view receives the text from getProfileShareText, then the dialog closes; the
     * link itself is not handed to the view here.
     */
    fun shareProfile() {
        link?.let {
            disposables.add(
                userInfoInteractor.getProfileShareText(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    // The dialog closes once the share text has reached shareProfile.
                    .doFinally { viewState.closeDialog() }
                    .subscribe(
                        { viewState.shareProfile(it) },
                        { Timber.e(it) }
                    )
            )
        } ?: viewState.closeDialog()
    }

    /**
     * Clears pending requests before the base cleanup.
     */
    override fun onDestroy() {
        disposables.clearDisposables()
        super.onDestroy()
    }

}
