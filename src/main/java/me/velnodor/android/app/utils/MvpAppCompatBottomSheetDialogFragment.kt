package me.velnodor.android.app.utils

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import moxy.MvpDelegate
import moxy.MvpDelegateHolder

/**
 * A bottom sheet dialog that binds its Moxy presenters through an MvpDelegate, with the same
 * lifecycle calls as moxy's MvpAppCompatDialogFragment.
 */
open class MvpAppCompatBottomSheetDialogFragment : BottomSheetDialogFragment(), MvpDelegateHolder {
    private var isStateSaved = false
    private var expandOnStart = false
    private var mvpDelegate: MvpDelegate<out MvpAppCompatBottomSheetDialogFragment>? = null

    override fun getMvpDelegate(): MvpDelegate<*> =
            mvpDelegate ?: MvpDelegate(this).also { mvpDelegate = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getMvpDelegate().onCreate(savedInstanceState)
    }

    /**
     * Called from a subclass's onCreate: the sheet then opens fully expanded, without stopping
     * half open in the collapsed state.
     */
    protected fun setupBottomSheet() {
        expandOnStart = true
    }

    override fun onStart() {
        super.onStart()
        if (expandOnStart) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isStateSaved = false
        getMvpDelegate().onAttach()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateSaved = true
        getMvpDelegate().onSaveInstanceState(outState)
        getMvpDelegate().onDetach()
    }

    override fun onStop() {
        super.onStop()
        getMvpDelegate().onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getMvpDelegate().onDetach()
        getMvpDelegate().onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the screen destroys every fragment, so the presenters go too.
        if (requireActivity().isFinishing) {
            getMvpDelegate().onDestroy()
            return
        }
        // A state save means the fragment comes back (e.g. after rotation); keep the presenters.
        if (isStateSaved) {
            isStateSaved = false
            return
        }
        var anyParentIsRemoving = false
        var parent = parentFragment
        while (!anyParentIsRemoving && parent != null) {
            anyParentIsRemoving = parent.isRemoving
            parent = parent.parentFragment
        }
        if (isRemoving || anyParentIsRemoving) {
            getMvpDelegate().onDestroy()
        }
    }
}
