/*
 * Shows a find-friends screen with two switches. The first switch is gated by the contacts
 * permission, and the presenter sets the second. Tapping the first switch asks for READ_CONTACTS;
 * when granted, the presenter loads phone numbers. The presenter reports state through
 * enableContacts and enableFacebookToggle. Each of these locks or unlocks its switch, then checks
 * whether both switches are on, and if so starts a sync. The click subscription and the binding
 * are both released in onDestroyView.
 */
package me.velnodor.android.app.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.FindFriendsPresenter
import me.velnodor.android.app.presentation.view.FindFriendsView
import me.velnodor.android.databinding.LayoutFindFriendsBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import timber.log.Timber

class FindFriendsFragment : MvpAppCompatFragment(), FindFriendsView {

    @InjectPresenter
    @Inject
    lateinit var mFindFriendsPresenter: FindFriendsPresenter

    private var binding: LayoutFindFriendsBinding? = null

    /**
     * Holds the permission-gated click stream of the first switch, from onViewCreated until
     * onDestroyView.
     */
    private var clicksDisposable: Disposable? = null

    private fun requireBinding(): LayoutFindFriendsBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so Moxy's presenter lookup sees the field already set.
        componentManager().findFriendsComponent.componentInstance.injectFindFriendsFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutFindFriendsBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built only while the fragment has an activity.
        val rxPermissions = if (activity != null) RxPermissions(requireActivity()) else null
        // Each click emits one Permission result for READ_CONTACTS through ensureEach.
        clicksDisposable = RxView.clicks(requireBinding().firstSwitch)
                .compose(rxPermissions?.ensureEach<Any>(Manifest.permission.READ_CONTACTS))
                .subscribe(Consumer<Permission> {
                    // Only a grant keeps the switch on and loads numbers; both denial branches,
                    // temporary or permanent, turn it off.
                    if (it.granted) {
                        requireBinding().firstSwitch.isChecked = true
                        mFindFriendsPresenter.loadPhoneNumbers()
                    } else if (it.shouldShowRequestPermissionRationale) {
                        // Denial of access
                        requireBinding().firstSwitch.isChecked = false
                    } else {
                        // Denial of access forever
                        requireBinding().firstSwitch.isChecked = false
                    }
                }, Consumer { Timber.e(it) })

        // The icon starts a sync directly, without checking either switch.
        requireBinding().iconImage
                .setOnClickListener { mFindFriendsPresenter.startSync() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is nulled, so the subscriber no longer reaches
        // requireBinding.
        clicksDisposable?.dispose()
        clicksDisposable = null
        binding = null
    }

    override fun showAddedFriendsMessage(mergedCount: Int) {
    }

    override fun enableContacts(enable: Boolean) {
        // When enable is true, let returns Unit, so run is skipped and the switch stays checked
        // and not clickable. When false, takeIf gives null, and run unchecks the switch and makes
        // it clickable again.
        requireBinding().firstSwitch.takeIf { enable }?.let {
            it.isChecked = true
            it.isClickable = false
        } ?: run {
            requireBinding().firstSwitch.isChecked = false
            requireBinding().firstSwitch.isClickable = true
        }
        onSwitchesChanged()
    }

    override fun enableFacebookToggle(enable: Boolean) {
        requireBinding().secondSwitch.isChecked = enable
        // Applies the same lock-when-on rule as enableContacts, to the second switch.
        requireBinding().secondSwitch.takeIf { enable }?.let {
            it.isChecked = true
            it.isClickable = false
        } ?: run {
            requireBinding().secondSwitch.isChecked = false
            requireBinding().secondSwitch.isClickable = true
        }
        onSwitchesChanged()
    }

    /**
     * Sync starts only when both are checked; for example, contacts on with the second switch off
     * starts nothing.
     */
    private fun onSwitchesChanged() {
        requireBinding().run {
            if (firstSwitch.isChecked && secondSwitch.isChecked) {
                mFindFriendsPresenter.startSync()
            }
        }
    }

    companion object

    /**
     * Read by the Moxy binder; returns the field injected in onCreate.
     */
    fun provideMFindFriendsPresenter(): FindFriendsPresenter = mFindFriendsPresenter
}
