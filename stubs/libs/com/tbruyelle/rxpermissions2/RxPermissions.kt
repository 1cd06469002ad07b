/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves. It asks the
 * activity for the permissions that are not granted yet, through a headless fragment and the
 * activity's permission request, and reports each answer as it comes.
 */
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.AsyncSubject

class RxPermissions(private val activity: FragmentActivity) {

    /** Emits true once every permission is granted, false if any is refused. */
    fun request(vararg permissions: String): Observable<Boolean> =
        ask(permissions).toList().map { answers -> answers.all { it.granted } }.toObservable()

    /** Each item from upstream asks again and is replaced by one Permission per asked permission. */
    fun <T> ensureEach(vararg permissions: String): ObservableTransformer<T, Permission> =
        ObservableTransformer { upstream -> upstream.concatMap { ask(permissions) } }

    private fun ask(permissions: Array<out String>): Observable<Permission> = Observable.defer {
        val fragment = permissionsFragment()
        val missing = ArrayList<String>()
        val answers = permissions.map { name ->
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                Observable.just(Permission(name, true, false))
            } else {
                fragment.pending.getOrPut(name) { missing.add(name); AsyncSubject.create() }
            }
        }
        if (missing.isNotEmpty()) fragment.launch(missing.toTypedArray())
        Observable.concat(answers)
    }

    private fun permissionsFragment(): PermissionsFragment {
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(TAG) as? PermissionsFragment)?.let { return it }
        return PermissionsFragment().also {
            manager.beginTransaction().add(it, TAG).commitNowAllowingStateLoss()
        }
    }

    class PermissionsFragment : Fragment() {
        /** Answers still awaited; an AsyncSubject keeps its answer for a late subscriber. */
        internal val pending = HashMap<String, AsyncSubject<Permission>>()

        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            // A request that was cancelled comes back empty: everything awaited counts as refused.
            val names = if (results.isEmpty()) pending.keys.toList() else results.keys
            for (name in names) {
                val subject = pending.remove(name) ?: continue
                val granted = results[name] == true
                subject.onNext(Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)))
                subject.onComplete()
            }
        }

        internal fun launch(permissions: Array<String>) {
            launcher.launch(permissions)
        }
    }

    private companion object {
        const val TAG = "com.tbruyelle.rxpermissions2.RxPermissions"
    }
}
