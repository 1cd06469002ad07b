/*
 * Shows a dialog that tells the user the app is deprecated or unsupported, with a Moxy presenter
 * behind it. onCreate injects the presenter from the dialog component, then passes the
 * unsupported_client argument on to it. setDeprecated and setUnsupported are the view callbacks
 * that fill the texts and set up the close button. The same flag makes the dialog non-cancelable.
 * The binding exists only between onCreateView and onDestroyView, and any dismissal resets the
 * presenter's settings.
 */
package me.velnodor.android.app.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.content.DialogInterface
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.DeprecatedMessagePresenter
import me.velnodor.android.app.presentation.view.DeprecatedMessageView
import me.velnodor.android.app.utils.invisible
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentDeprecatedBinding
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter

class DeprecatedMessageFragment : MvpAppCompatDialogFragment(), DeprecatedMessageView {

    private var binding: FragmentDeprecatedBinding? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!

    @Inject
    @InjectPresenter
    lateinit var deprecatedMessagePresenter: DeprecatedMessagePresenter

    /**
     * Stays false when no arguments are given, so the dialog remains cancelable.
     */
    private var unsupportedClient = false

    companion object {
        /**
         * The args are expected to carry the boolean "unsupported_client"; a missing key reads as
         * false.
         */
        fun newInstance(args: Bundle): DeprecatedMessageFragment {
            val fragment = DeprecatedMessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Supplies the injected presenter to Moxy.
    fun getPresenterForBinder(): DeprecatedMessagePresenter {
        return deprecatedMessagePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because Moxy obtains the presenter during
        // onCreate through getPresenterForBinder, which reads the lateinit field.
        componentManager().dialogComponent.componentInstance.injectDeprecatedMessageFragment(this)
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            unsupportedClient = arguments!!.getBoolean("unsupported_client")
            deprecatedMessagePresenter.setDeprecated(unsupportedClient)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestFeature has to run before the dialog's content is set, so this is done here
        // rather than in onStart. Inside run, isCancelable still resolves to the fragment's
        // property, because Window has none.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            isCancelable = !unsupportedClient
        }
        // The listener returns true for every key, so no key event reaches the dialog's default
        // handling.
        dialog?.setOnKeyListener { di, keyCode, event ->
            return@setOnKeyListener handleKeyEvent(di, keyCode, event)
        }
        binding = FragmentDeprecatedBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    // A back press goes to the presenter; any other key event closes the dialog.
    private fun handleKeyEvent(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            deprecatedMessagePresenter.goBackIfDeprecated()
            return true
        }
        // Reached by the ACTION_UP half of a back press as well as by every other key.
        dismiss()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // textSecond opens the support link and textFourth asks the presenter to show its message.
        getBinding.textSecond.setOnClickListener(this::onPositiveClick)
        getBinding.textFourth.setOnClickListener(this::onNegativeClick)
    }

    private fun onPositiveClick(view: View?) {
        deprecatedMessagePresenter.openSupportLink()
    }

    private fun onNegativeClick(view: View?) {
        deprecatedMessagePresenter.showMessage()
    }

    public override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val width = context?.resources?.displayMetrics?.widthPixels
            // The dialog takes 95% of the screen width, for example 1080 px × 0.95 = 1026 px, and
            // its height wraps the content. width!! throws if the fragment has no context.
            setLayout((width!! * 0.95f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)

            setDimAmount(0.90f)
        }
    }

    override fun onDestroy() {
        // Pairs with the injection in onCreate.
        componentManager().dialogComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps it from outliving the view; getBinding throws after this.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for dismiss() and for cancel alike, before the superclass handling.
        deprecatedMessagePresenter.resetSettings()
        super.onDismiss(dialog)
    }

    override fun setDeprecated() {
        getBinding.textThird.text = resources.getText(R.string.support_message_supported_deprecated_title)
        getBinding.textFirst.text = resources.getText(R.string.support_message_supported_deprecated_message)
        getBinding.closeDialog.visible()
        // In the deprecated case the close button is shown and dismisses the dialog.
        getBinding.closeDialog.setOnClickListener { view -> onCloseClick(view) }
    }

    private fun onCloseClick(view: View?) {
        dismiss()
    }

    override fun setUnsupported() {
        getBinding.textThird.text = resources.getText(R.string.support_message_unsupported_title)
        getBinding.textFirst.text = resources.getText(R.string.support_message_unsupported_message)
        getBinding.closeDialog.invisible()
        // Swapping in a no-op drops the dismiss listener that setDeprecated may have attached.
        getBinding.closeDialog.setOnClickListener { view -> onEmptyClick(view) }
    }

    private fun onEmptyClick(view: View) {}

    /**
     * Each failure to find an activity is caught, and the last one is ignored, so nothing opens
     * and the dialog stays up.
     */
    override fun openGooglePlayLink() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://play.google.com/store/apps/details?id=me.velnodor.android")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=me.velnodor.android")

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }


}
