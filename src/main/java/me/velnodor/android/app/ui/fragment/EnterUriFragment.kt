/*
 * Screen where the user types a value of up to 32 characters, has it checked while typing, and
 * saves it. Each text change goes through an Rx chain. The chain clears the status and disables
 * the button at once, then sends the text to checkUri after 500 ms without further typing. The
 * presenter answers through the show* callbacks, which set the button state, colours and status
 * text. Both the keyboard Done action and the button send the text to saveUri.
 */
package me.velnodor.android.app.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.EnterUriPresenter
import me.velnodor.android.app.presentation.view.EnterUriView
import me.velnodor.android.app.utils.clearDisposables
import me.velnodor.android.app.utils.setMaxLength
import me.velnodor.android.databinding.FragmentEnterUriBinding
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter

class EnterUriFragment : MvpAppCompatFragment(),
    EnterUriView {
    private var binding: FragmentEnterUriBinding? = null
    /**
     * Throws NullPointerException outside the view's lifetime.
     */
    private val getBinding get() = binding!!

    @Inject
    @InjectPresenter
    lateinit var mEnterUriPresenter: EnterUriPresenter

    /**
     * Kept for the fragment's whole life and cleared both when the view is destroyed and in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Arguments are an empty bundle; the screen reads nothing from them.
        fun newInstance() = EnterUriFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, because Moxy fetches the presenter during onCreate
        // through getPresenterForBinder.
        componentManager().uriComponent.componentInstance.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEnterUriBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        componentManager().uriComponent.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // clear() cancels the text subscription, so no checkUri call is made against a destroyed
        // view. Unlike dispose(), clear() leaves the CompositeDisposable usable, so the next
        // onViewCreated can add to it again.
        getBinding.editText?.setOnEditorActionListener(null)
        disposables.clear()

        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // The lambdas capture this view's binding rather than the field, which is nulled in
        // onDestroyView.
        val binding = getBinding
        binding.editText?.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(binding, view, actionId, event)
        }
        binding.editText?.setMaxLength(32)

        // Every change clears the status and disables the button until the debounced value is validated.
        val editTextChanges = RxTextView.textChanges(binding.editText)
            .doOnEach {
                // RxTextView emits the current text on subscribe, so the status clears at once and
                // the initial text is checked after 500 ms. Typing "ab" and then "abc" within 500
                // ms sends only "abc" to checkUri.
                binding.textSecond?.text = ""
                binding.button?.isEnabled = false
            }
            .map { s -> s.toString() }
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { s -> mEnterUriPresenter.checkUri(s) }
        disposables.add(editTextChanges)

        // A click saves whatever is in the field, even if the last debounced check has not
        // finished.
        binding.button.setOnClickListener { view -> onSearchClick(binding, view) }
    }

    private fun onEditorAction(binding: FragmentEnterUriBinding, view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true only for Done consumes that action; other actions keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            mEnterUriPresenter.saveUri(binding.editText.text.toString())
        }
        return actionId == EditorInfo.IME_ACTION_DONE
    }

    private fun onSearchClick(binding: FragmentEnterUriBinding, view: View) {
        mEnterUriPresenter.saveUri(binding.editText.text.toString())
    }

    /**
     * Used for the not-free and bad-symbol results.
     */
    private fun setTextColorNormal() {
        getBinding.textThird.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_second))
        getBinding.editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_second))
        getBinding.textSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_second))
    }

    /**
     * Used for the success, empty and wrong-length results.
     */
    private fun setTextColorAccent() {
        getBinding.textThird.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        getBinding.editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        getBinding.textSecond.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
    }

    fun getPresenterForBinder(): EnterUriPresenter {
        return mEnterUriPresenter
    }

    override fun showSuccessUri() {
        // This is the only callback that enables the button.
        getBinding.button.isEnabled = true
        this.setTextColorAccent()
        getBinding.textSecond.text = resources.getText(R.string.enter_uri_good_status)
    }

    override fun showNotFreeUri() {
        getBinding.button.isEnabled = false
        this.setTextColorNormal()
        getBinding.textSecond.text = resources.getText(R.string.enter_uri_already_in_use)
    }

    override fun showEmptyUri() {
        getBinding.button.isEnabled = false
        this.setTextColorAccent()
        // The empty case clears the status text instead of showing a message.
        getBinding.textSecond.text = ""
    }

    override fun showErrorBadSymbolsUri() {
        // The button state is left as it is here; the text change that led to this check already
        // disabled it.
        this.setTextColorNormal()
        getBinding.textSecond.text = resources.getText(R.string.enter_uri_error)
    }

    override fun showWrongLength() {
        getBinding.button.isEnabled = false
        this.setTextColorAccent()
        getBinding.textSecond.text = resources.getText(R.string.enter_uri_wrong_length)
    }
}
