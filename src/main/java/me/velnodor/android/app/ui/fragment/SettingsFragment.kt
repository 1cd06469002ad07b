/*
 * Runs the settings screen as the Moxy view of SettingsPresenter. Taps, switches and text edits on
 * the bound layout become presenter calls, and the presenter answers through the SettingsView
 * methods, which write back into the same views. The view binding exists only between onCreateView
 * and onDestroyView, so the view-writing methods are valid only while the view is alive. Facebook
 * and Twitter login, FirebaseUI phone sign-in, gallery picking and camera capture start here.
 * Their results return through the two result launchers or onActivityResult before they reach the
 * presenter.
 */
package me.velnodor.android.app.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.IdpResponse
import com.google.firebase.auth.FirebaseAuth
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.velnodor.android.R
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.SettingsPresenter
import me.velnodor.android.app.presentation.view.SettingsView
import me.velnodor.android.app.ui.BackButtonListener
import me.velnodor.android.app.ui.BaseFragment
import me.velnodor.android.app.ui.activity.LanguageActivity
import me.velnodor.android.app.ui.activity.NotificationActivity
import me.velnodor.android.app.ui.activity.TwitterSignInActivity
import me.velnodor.android.app.utils.gone
import me.velnodor.android.app.utils.setMaxLength
import me.velnodor.android.app.utils.visible
import me.velnodor.android.databinding.FragmentSettingsBinding

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import timber.log.Timber

/**
 * Request codes for the two flows still started with startActivityForResult. onActivityResult
 * handles PICK_PHONE_NUMBER itself and passes other successful codes, such as REQUEST_TAKE_PHOTO,
 * to the presenter.
 */
private const val PICK_PHONE_NUMBER = 99
private const val REQUEST_TAKE_PHOTO = 2

class SettingsFragment : BaseFragment(), SettingsView,
    BackButtonListener {

    /**
     * Dagger fills this in injectDependencies, and Moxy then obtains it through createPresenter.
     * Injection has to happen before Moxy asks for the presenter, otherwise the lateinit read
     * throws.
     */
    @Inject
    @InjectPresenter
    lateinit var mSettingsPresenter: SettingsPresenter

    /**
     * Returns the injected instance, so Moxy binds that object instead of building its own.
     */
    @ProvidePresenter
    fun createPresenter(): SettingsPresenter = mSettingsPresenter

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Throws when _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Reassigned on each showEditPhoneDialog call, so it holds only the most recently shown
     * dialog.
     */
    private lateinit var changePhoneDialog: ChangePhoneFragment

    /**
     * Receives the Facebook login results forwarded from onActivityResult and passes them on to
     * facebookCallback.
     */
    private lateinit var facebookCallbackManager: CallbackManager
    private lateinit var facebookCallback: FacebookCallback<LoginResult>

    /**
     * Only the phone provider is listed, so the FirebaseUI screen opened by onPickPhone offers
     * phone sign-in alone.
     */
    private val idpProviders = arrayListOf(
        AuthUI.IdpConfig.PhoneBuilder().build()
    )

    /**
     * Registered while the fragment is constructed, because the Activity Result API needs
     * registration before the fragment is created. onStorage launches it for images only. A null
     * uri means the picker was closed without a choice.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                mSettingsPresenter.onAvatarPicked(uri)
            } else {
                Timber.d("No media from gallery selected")
            }
        }

    /**
     * Result target for startTwitterLogin. On RESULT_OK the token and verifier extras are read,
     * and a missing extra becomes an empty string before changeTwitter. Any other result turns the
     * Twitter switch back off, so it does not show a link that was never made.
     */
    private val twitterLoginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val oauthToken = result.data?.getStringExtra("oauth_token") ?: ""
                val oauthVerifier = result.data?.getStringExtra("oauth_verifier") ?: ""
                mSettingsPresenter.changeTwitter(oauthToken, oauthVerifier)
            } else {
                binding.switchButton2.isChecked = false
                Timber.d("Twitter login didn't finish")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
        facebookCallbackManager = CallbackManager.Factory.create()
        facebookCallback = object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                mSettingsPresenter.logInWithFacebook(result.accessToken.token)
            }

            override fun onCancel() {

            }

            override fun onError(error: FacebookException) {
                Timber.e(error)
            }
        }
        // Ends any Facebook session the SDK still holds, so a login started from this screen
        // begins without a cached session.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }
        // Login results reach facebookCallback only through facebookCallbackManager, which
        // onActivityResult feeds.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, facebookCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Toolbar back button
        binding.toolbar.setNavigationOnClickListener { handleBackPressed() }

        //Uri Check
        binding.nickText.setMaxLength(32)
        // textChanges emits the current text on subscribe and again on every edit. debounce waits
        // for 500 ms of quiet, so typing "ab" and then "c" within half a second gives a single
        // checkUri("abc"). The starting text is also checked once, 500 ms after setup.
        val uriListener = RxTextView.textChanges(binding.nickText)
            .map { char -> char.toString() }
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { uri -> mSettingsPresenter.checkUri(uri) }
        uriListener.addDisposable()

        //Toggle Facebook
        val facebookSwitchListener = RxCompoundButton.checkedChanges(binding.switchButton3)
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isChecked -> mSettingsPresenter.setFacebookEnabled(isChecked) },
                { t -> Timber.e(t) }
            )
        facebookSwitchListener.addDisposable()

        //Toggle Twitter
        val twitterSwitchListener = RxCompoundButton.checkedChanges(binding.switchButton2)
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isChecked -> mSettingsPresenter.enableTwitterClick(isChecked) },
                { t -> Timber.e(t) }
            )
        // As with the Facebook switch above, skipInitialValue drops the state present at
        // subscription. Only later changes reach the presenter, and these include isChecked writes
        // made from code by setTwitterName and the error methods.
        twitterSwitchListener.addDisposable()

        //Toggle contacts (Rx)
        val activity = activity
        val rxPermissions = if (activity != null) RxPermissions(activity) else null
        // Each tap requests READ_CONTACTS. Only a granted outcome leaves the switch on and loads
        // numbers; every other outcome forces it off.
        val phoneSwitchListener = RxView.clicks(binding.switchButton)
            .compose(rxPermissions?.ensureEach<Any>(Manifest.permission.READ_CONTACTS))
            .subscribe(
                { permission ->
                    when {
                        permission.granted -> {
                            binding.switchButton.isChecked = true
                            // The presenter is asked for phone numbers only on the granted branch,
                            // after READ_CONTACTS has been obtained.
                            mSettingsPresenter.getPhoneNumbers()
                        }
                        permission.shouldShowRequestPermissionRationale -> {
                            binding.switchButton.isChecked = false
                        }
                        else -> {
                            binding.switchButton.isChecked = false
                        }
                    }
                },
                { t -> Timber.e(t) }
            )
        phoneSwitchListener.addDisposable()

        //Hyperlink
        binding.textView11.setOnClickListener {
            mSettingsPresenter.trackHyperLinkTap()
            val webSite = Uri.parse("http://studio.example")
            val intent = Intent(Intent.ACTION_VIEW, webSite)
            startActivity(intent)
        }

        //Avatar
        binding.imageView.setOnClickListener {
            mSettingsPresenter.onAvatarClicked()
        }

        //Notification
        binding.textView16.setOnClickListener {
            mSettingsPresenter.onNotificationsClicked()
        }

        //Language
        binding.textView4.setOnClickListener {
            mSettingsPresenter.onLanguageClicked()
        }

        //Sign out
        binding.textView13.setOnClickListener {
            mSettingsPresenter.signOut()
        }

        //Choosing gender
        binding.textView14.setOnClickListener {
            // These literals are the same values setGender compares against, so the two places
            // must stay in step.
            mSettingsPresenter.chooseGender("male")
        }
        binding.textView7.setOnClickListener {
            mSettingsPresenter.chooseGender("female")
        }

        //Phone number
        binding.textView15.setOnClickListener {
            mSettingsPresenter.showEditPhoneDialog()
        }

        //Choosing private account
        binding.switchButton4.setOnCheckedChangeListener { compoundButton, isChecked ->
            mSettingsPresenter.setPrivate(isChecked)
        }

        //Facebook switch
        binding.switchButton3.setOnCheckedChangeListener { compoundButton, isChecked ->
            mSettingsPresenter.setFacebookEnabled(isChecked)
        }

        //Support
        binding.textView17.setOnClickListener {
            mSettingsPresenter.onSupportClicked()
        }

        //Rate us at Google Play
        binding.textView9.setOnClickListener {
            mSettingsPresenter.onGooglePlayClicked()
        }

        //Like our facebook page
        binding.textView5.setOnClickListener {
            mSettingsPresenter.onFacebookPageClicked()
        }

        binding.textView2.setOnClickListener {
            mSettingsPresenter.onJournalClicked()
        }

        //Suggested user
        binding.relativeLayout4.setOnClickListener {
            mSettingsPresenter.onSuggestedUserClicked()
        }

        //From contacts import
        binding.textView12.setOnClickListener {
            mSettingsPresenter.importClicked()
        }

        //Choosing night mode
        //1 day, 2 night, otherwise system
        when (mSettingsPresenter.getThemeMode()) {
            // Any mode other than MODE_NIGHT_NO or MODE_NIGHT_YES, follow-system included, selects
            // radioButton.
            MODE_NIGHT_NO -> {
                binding.radioButton3.isChecked = true
            }
            MODE_NIGHT_YES -> {
                binding.radioButton2.isChecked = true
            }
            else -> {
                binding.radioButton.isChecked = true
            }
        }
        // Attached after the initial selection above, so restoring the saved mode does not echo
        // back into setNightMode. The mapping mirrors the one above: radioButton3 is day,
        // radioButton2 is night and radioButton follows the system.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.radioButton -> {
                    mSettingsPresenter.setNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
                }
                R.id.radioButton2 -> {
                    mSettingsPresenter.setNightMode(MODE_NIGHT_YES)
                }
                R.id.radioButton3 -> {
                    mSettingsPresenter.setNightMode(MODE_NIGHT_NO)
                }
            }
        }
    }

    override fun showPickAvatarDialog() {
        ChangeAvatarFragment.newInstance()
            .show(requireFragmentManager(), ChangeAvatarFragment::class.java.name)
    }

    /**
     * Restores the placeholder label and turns the switch off. Changing isChecked from code also
     * notifies the checked-change listener set on this switch in onViewCreated.
     */
    override fun setDefaultTwitterName() {
        binding.textView19.text = getString(R.string.right_side_twitter_text)
        binding.switchButton2.isChecked = false
    }

    /**
     * Turns the switch on to match the linked account. Like the default case, this write also
     * reaches the switch's listener.
     */
    override fun setTwitterName(twitterName: String) {
        binding.textView19.text = twitterName
        binding.switchButton2.isChecked = true
    }

    /**
     * Linking failed, so the switch is put back to off after the message is shown.
     */
    override fun showErrorMergeTwitter(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        binding.switchButton2.isChecked = false
    }

    /**
     * Same pattern as the Twitter case: the Facebook switch returns to off when merging fails.
     */
    override fun showErrorMergeFacebook(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        binding.switchButton3.isChecked = false
    }

    override fun onDeleteAvatar() {
        mSettingsPresenter.deleteAvatar()
    }

    override fun startNotificationActivity() {
        val intent = Intent(context, NotificationActivity::class.java)
        startActivity(intent)
    }

    /**
     * Bold darkMagenta marks the chosen option and plain gray marks the other. Any value other
     * than "male" or "female" leaves both labels unchanged.
     */
    override fun setGender(gender: String) {
        if (gender == "male") {
            binding.textView14.typeface = Typeface.DEFAULT_BOLD
            binding.textView14.setTextColor(ContextCompat.getColor(requireContext(), R.color.darkMagenta))
            binding.textView7.typeface = Typeface.DEFAULT
            binding.textView7.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
        } else if (gender == "female") {
            binding.textView14.typeface = Typeface.DEFAULT
            binding.textView14.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray))
            binding.textView7.typeface = Typeface.DEFAULT_BOLD
            binding.textView7.setTextColor(ContextCompat.getColor(requireContext(), R.color.darkMagenta))
        }
    }

    override fun removeAvatar() {
        // Resource id 0 clears the current drawable from the image view.
        binding.imageView.setImageResource(0)
    }

    override fun setDefaultFacebookName() {
        binding.textView6.text = getString(R.string.right_side_facebook_text)
        binding.switchButton3.isChecked = false
    }

    override fun setFacebookName(facebookName: String) {
        binding.textView6.text = facebookName
        binding.switchButton3.isChecked = true
    }

    override fun setName(name: String) {
        binding.editText.setText(name, TextView.BufferType.EDITABLE)
    }

    override fun setDefaultPhoneNumber() {
        binding.textView15.text = getString(R.string.tap_to_add_phone_number)
    }

    override fun setPhoneNumber(phone: String) {
        binding.textView15.setText(phone, TextView.BufferType.EDITABLE)
    }

    override fun setUri(uri: String) {
        binding.nickText.setText(uri, TextView.BufferType.EDITABLE)
    }

    /**
     * Both nickname errors are set on nickText, the field whose text feeds checkUri. Nothing in
     * this class clears the error afterwards.
     */
    override fun showErrorNotFreeUri() {
        binding.nickText.error = getString(R.string.nick_error)
    }

    override fun showErrorBadSymbolsUri() {
        binding.nickText.error = getString(R.string.nick_validation_error)
    }

    override fun setPrivate(privateAccount: Boolean) {
        binding.switchButton4.isChecked = privateAccount
    }

    /**
     * circleCrop crops the loaded image to a circle. The path and Uri variants differ only in what
     * Glide loads.
     */
    override fun setAvatar(path: String) {
        Glide.with(requireContext())
            .load(path)
            .circleCrop()
            .into(binding.imageView)
    }

    override fun setAvatarUri(uri: Uri) {
        Glide.with(requireContext())
            .load(uri)
            .circleCrop()
            .into(binding.imageView)
    }

    override fun setAvatarBitmap(bitmap: Bitmap) {
        // The bitmap is set directly, without Glide and without the circle crop used by the other
        // avatar setters.
        binding.imageView.setImageBitmap(bitmap)
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(context, R.string.unknown_error, Toast.LENGTH_SHORT).show()
    }

    override fun showPhoneNumberError() {
        Toast.makeText(context, R.string.settings_notice, Toast.LENGTH_SHORT).show()
    }

    override fun startLanguageSelectActivity() {
        startActivity(Intent(context, LanguageActivity::class.java))
    }

    override fun startFacebookLoginActivity() {
        // Asks for the public_profile and email read permissions. The result arrives in
        // onActivityResult and is routed through facebookCallbackManager to facebookCallback.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    override fun openRateUsLink() {
        // Tries the store app first. If no app handles the market scheme, the same listing opens
        // as a web page, and if that also has no handler, nothing happens.
        val rateIntent = Intent(Intent.ACTION_VIEW)
        rateIntent.data = Uri.parse("market://details?id=me.velnodor.android")
        try {
            startActivity(rateIntent)
        } catch (error: ActivityNotFoundException) {
            val webIntent = Intent(Intent.ACTION_VIEW)
            webIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=me.velnodor.android")
            try {
                startActivity(webIntent)
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    override fun startTwitterLogin(redirectUrl: String) {
        // The redirect URL travels in the "oauthURL" extra, and twitterLoginLauncher reads the
        // sign-in activity's result.
        val intent = Intent(context, TwitterSignInActivity::class.java)
        intent.putExtra("oauthURL", redirectUrl)
        twitterLoginLauncher.launch(intent)
    }

    /**
     * Unlinking failed, so the switch is set back on to match the account that is still linked.
     */
    override fun showDeleteTwitterError() {
        Toast.makeText(context, R.string.twitter_delete_account_failed, Toast.LENGTH_LONG).show()
        binding.switchButton2.isChecked = true
    }

    override fun showDeletePhoneError() {
        Toast.makeText(context, R.string.phone_delete_request_failed, Toast.LENGTH_LONG).show()
    }

    override fun showDeleteFacebookError() {
        Toast.makeText(context, R.string.facebook_delete_account_failed, Toast.LENGTH_LONG).show()
        // Puts the Facebook switch back on because the account is still linked.
        binding.switchButton3.isChecked = true
    }

    override fun onTakePhoto() {
        val pickPhoto = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no app can take the capture intent, and then nothing
        // is started rather than throwing ActivityNotFoundException. A successful capture returns
        // under REQUEST_TAKE_PHOTO and is forwarded to the presenter.
        if (pickPhoto.resolveActivity(requireContext().packageManager) != null) {
            startActivityForResult(
                pickPhoto,
                REQUEST_TAKE_PHOTO
            )
        }
    }

    override fun onStorage() {
        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun enableContacts(hide: Boolean) {
        // hide = true shows contacts as connected and locks the switch. false turns it off and
        // makes it tappable again, so the permission flow can start.
        with(binding.switchButton) {
            if (hide) {
                isChecked = true
                isClickable = false
            } else {
                isChecked = false
                isClickable = true
            }
        }
    }

    override fun showUploadingAvatar(upload: Boolean) {
        if (upload) {
            binding.avatarProgress.visible()
        } else {
            binding.avatarProgress.gone()
        }
    }

    override fun showEditPhoneDialog(sharedUserPhone: Boolean) {
        // The sharedUserPhone flag reaches the dialog through its arguments, under the
        // "shared_user_phone" key.
        changePhoneDialog = ChangePhoneFragment.newInstance()
        val bundle = Bundle()
        bundle.putBoolean("shared_user_phone", sharedUserPhone)
        changePhoneDialog.arguments = bundle
        changePhoneDialog.show(parentFragmentManager, ChangePhoneFragment::class.java.name)
    }

    override fun handleBackPressed() {
        // Both the toolbar navigation and the back-button hook end here. The current name and
        // nickname texts go to saveSettings, so these two fields are saved on leaving rather than
        // while they are typed.
        mSettingsPresenter.saveSettings(binding.editText.text.toString(), binding.nickText.text.toString())
    }

    override fun injectDependencies() {
        // Fills mSettingsPresenter from the settings component, which onFragmentDestroyed later
        // clears.
        componentManager().settingsComponent.componentInstance.injectSettingsFragment(this)
    }

    /**
     * Launches FirebaseUI sign-in limited to the phone provider. The outcome is handled under
     * PICK_PHONE_NUMBER in onActivityResult.
     */
    override fun onPickPhone() {
        // Disclaimer: This dialog doesn't return the phone number, it supposed to provide accessToken instead
        startActivityForResult(AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(idpProviders).build(), PICK_PHONE_NUMBER)
    }

    override fun onDeletePhone() {
        mSettingsPresenter.deletePhone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Facebook callback manager first, whatever its request code,
        // before the checks below.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK stop here for every request code, a cancelled camera
        // capture included.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_PHONE_NUMBER) {
                val response = IdpResponse.fromResultIntent(data)
                if (resultCode == Activity.RESULT_OK) {
                    response?.let {
                        // After phone sign-in, the current Firebase user's ID token is fetched
                        // with a forced refresh and passed to addPhoneToAccount, so the presenter
                        // receives a token, not a phone number.
                        FirebaseAuth.getInstance().currentUser?.let { firebaseUser ->
                            firebaseUser.getIdToken(true)
                                .addOnSuccessListener { result ->
                                    mSettingsPresenter.addPhoneToAccount(result.token!!)
                                }
                                .addOnCanceledListener {
                                    Timber.d("Cancelled")
                                }
                                .addOnFailureListener { e ->
                                    Timber.d(e)
                                }
                        } ?: run {
                            Timber.e("Firebase user not logged in")
                        }
                    } ?: run {
                        Timber.d("cancelled")
                    }
                } else {
                    // Sign in failed. If response is null the user canceled
                    // the sign in flow, otherwise the error is logged.
                    response?.error?.let { exception ->
                        Timber.d(exception)
                    } ?: run {
                        Timber.d("Cancelled")
                    }
                }
            } else {
               // Any other successful request code, such as REQUEST_TAKE_PHOTO, is left to the
               // presenter.
               mSettingsPresenter.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onFragmentDestroyed() {
        // Clears the settings component that injectDependencies used.
        componentManager().settingsComponent.clear()
    }

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment().apply {
                // An empty arguments bundle is set, so arguments is non-null for a fragment made
                // here.
                arguments = Bundle()
            }
        }
    }
}
