/*
 * Base for Moxy presenters. It gathers their Rx subscriptions in one CompositeDisposable and
 * releases them all in onDestroy.
 */
package me.velnodor.android.app.presentation

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import me.velnodor.android.app.utils.clearDisposables
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Holds the presenter's subscriptions; they are cleared when the presenter is destroyed.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val disposables = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Lets subclasses append .disposeOnDestroy() to a subscribe chain instead of wrapping it in
     * addDisposable.
     */
    protected fun Disposable.disposeOnDestroy() {
        addDisposable(this)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the subscriptions are released before the base presenter
        // is torn down.
        disposables.clearDisposables()
        super.onDestroy()
    }
}
