/*
 * Base Moxy fragment. It injects dependencies before creation and gathers Rx subscriptions in one
 * CompositeDisposable, which is cleared in both onDestroyView and onDestroy. onFragmentDestroyed
 * runs only when the host activity is not changing configuration.
 */
package me.velnodor.android.app.ui

import android.os.Bundle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpAppCompatFragment

abstract class BaseFragment : MvpAppCompatFragment() {

    private val disposables = CompositeDisposable()

    /**
     * Subscriptions added here live until the view is destroyed.
     */
    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    // True unless the host activity is only being recreated for a configuration change
    private fun isFinishingPermanently(): Boolean {
        // If there is no activity, the check is false, so the destroy counts as permanent.
        return if (activity?.isChangingConfigurations == true) {
            false
        } else {
            activity?.isFinishing
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected fields are set before the base class
        // runs its own creation.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()

        if (isFinishingPermanently()) {
            onFragmentDestroyed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the current subscriptions but leaves the container usable, so a recreated
        // view can add new ones.
        disposables.clear()
    }

    abstract fun injectDependencies()
    abstract fun onFragmentDestroyed()
}
