/*
 * Bottom sheet that offers three avatar actions: remove, pick from gallery and take a photo. Each
 * tap logs an analytics event, pushes a command object onto the settings interactor's avatarRelay,
 * and closes the sheet. The camera choice first asks for the CAMERA permission and pushes
 * TakePhoto only if it is granted. The gallery and camera taps are Rx subscriptions kept in one
 * CompositeDisposable until onDestroy.
 */
package me.velnodor.android.app.ui.fragment

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.IAnalyticManager
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.di.settings.SettingsComponent
import me.velnodor.android.app.domain.interactors.ChangeFromGallery
import me.velnodor.android.app.domain.interactors.DeleteAvatar
import me.velnodor.android.app.domain.interactors.TakePhoto
import me.velnodor.android.app.presentation.interactors.ISettingsInteractor
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.MvpAppCompatBottomSheetDialogFragment
import me.velnodor.android.databinding.FragmentChangeAvatarBinding
import timber.log.Timber
import javax.inject.Inject

class ChangeAvatarFragment : MvpAppCompatBottomSheetDialogFragment() {


    @Inject lateinit var mSettingsInteractor: ISettingsInteractor
    @Inject lateinit var analyticManager: IAnalyticManager

    /**
     * Non-null only between onCreateView and onDestroyView. changeAvatarBinding throws outside
     * that window.
     */
    private var binding: FragmentChangeAvatarBinding? = null

    private val changeAvatarBinding get() = binding!!

    /**
     * Holds the gallery and camera click subscriptions. It is cleared in onDestroy, not
     * onDestroyView.
     */
    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance(): ChangeAvatarFragment = ChangeAvatarFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate and setupBottomSheet, so injected fields are set for
        // both.
        componentManager().settingsComponent
            .componentInstance
            .injectChangeAvatarFragment(this)
        super.onCreate(savedInstanceState)
        setupBottomSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeAvatarBinding.inflate(inflater, container, false)
        val rootView = changeAvatarBinding.root
        // Must come after binding is set, because initViews reads changeAvatarBinding.
        initViews()
        return rootView
    }

    private fun initViews() {
        // Tied to the host activity, which shows the system permission dialog.
        val rxPermissions = activity?.let { RxPermissions(it) }

        // Change avatar from gallery.
        disposables.add(RxView.clicks(changeAvatarBinding.textSecond)
            .subscribe(
                {
                    trackGalleryTap()
                    // The sheet only emits the command. Whoever listens on avatarRelay carries out
                    // the gallery pick.
                    mSettingsInteractor.avatarRelay.accept(ChangeFromGallery)
                    dismiss()
                },
                { error -> Timber.e(error) }
            ))

        // Change avatar from the camera.
        disposables.add(RxView.clicks(changeAvatarBinding.textThird)
            .compose(rxPermissions?.ensureEach<Any>(Manifest.permission.CAMERA))
            .subscribe(
                { permission ->
                    trackTakePhotoTap()
                    // The analytics event is sent whatever the outcome. Only a granted permission
                    // emits TakePhoto, and both denied cases just close the sheet.
                    if (permission.granted) {
                        // Camera permission granted. so can use the camera snapshot.
                        mSettingsInteractor.avatarRelay.accept(TakePhoto)
                        dismiss()
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again.
                        dismiss()
                    } else {
                        // Denied permission with ask never again.
                        dismiss()
                    }
                },
                { error -> Timber.e(error) }
            ))

        // Remove avatar.
        changeAvatarBinding.textFirst.setOnClickListener {
            trackRemoveTap()
            // Remove uses a plain click listener rather than an Rx subscription, so nothing for it
            // is added to disposables.
            mSettingsInteractor.avatarRelay.accept(DeleteAvatar)
            dismiss()
        }
    }

    private fun trackTakePhotoTap() {
        // All three events share the "profile.settings.photo" category and differ only in the
        // action string.
        analyticManager.trackEvent(Event("profile.settings.photo", "tap_takephoto"))
    }

    private fun trackGalleryTap() {
        analyticManager.trackEvent(Event("profile.settings.photo", "tap_cameraroll"))
    }

    private fun trackRemoveTap() {
        analyticManager.trackEvent(Event("profile.settings.photo", "tap_remove"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so no click subscription outlives the fragment.
        disposables.clearDisposables()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog and its window exist. 0.9 dims the content behind the
        // sheet almost fully.
        dialog?.window?.setDimAmount(0.9f)
    }
}
