/*
 * Pushes the social and content update counts from the interactor's event stream to the feed view
 * and switches the view between its activities and friends tabs; the single subscription starts on
 * first attach and ends on destroy.
 */
package me.velnodor.android.app.presentation.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.velnodor.android.app.presentation.interactors.ISocialInteractor
import me.velnodor.android.app.presentation.view.FeedView
import moxy.InjectViewState
import moxy.MvpPresenter
import timber.log.Timber

@InjectViewState
class FeedPresenter(private val socialInteractor: ISocialInteractor) : MvpPresenter<FeedView>() {
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Subscribes on the IO scheduler and delivers on the main thread; an error is only logged
        // and ends the stream.
        disposables.add(socialInteractor.socialEvents
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ info ->
                    run {
                        viewState.setSocialCount(info.updates.social.count)
                        viewState.setProductCount(info.updates.content.count)
                    }
                }) { e -> Timber.e(e) })
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun showContent() {
        viewState.selectActivitiesTab()
    }

    fun showEmptyState() {
        viewState.selectFriendsTab()
    }
}
