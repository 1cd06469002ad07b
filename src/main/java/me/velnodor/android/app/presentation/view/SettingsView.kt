/*
 * Declares every call a settings presenter can make on its screen through Moxy. The
 * interface-level AddToEndSingleStrategy is the default: each call becomes a command, and only the
 * latest one of each kind is kept and replayed to a view that attaches later. The state class in
 * SettingsViewState.kt still gives many of these methods OneExecutionStateStrategy instead.
 */
package me.velnodor.android.app.presentation.view

import android.graphics.Bitmap
import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SettingsView : MvpView {
    fun setPrivate(isPrivate: Boolean)
    fun startLanguageSelectActivity()
    fun setGender(genderKey: String)
    fun setFacebookName(facebookName: String)
    fun setTwitterName(twitterName: String)
    fun setAvatar(uri: String)
    /**
     * setAvatar, setAvatarBitmap and setAvatarUri are separate commands in the view state, so the
     * latest call of each is replayed.
     */
    fun setAvatarBitmap(bitmap: Bitmap)
    fun setAvatarUri(source: Uri)
    fun removeAvatar()
    fun showErrorMessage(error: String)
    /**
     * setDefaultFacebookName and setFacebookName become distinct commands, so both can be queued
     * at once, and on replay the view ends in whichever state was set last.
     */
    fun setDefaultFacebookName()
    fun setDefaultTwitterName()
    fun showUploadingAvatar(avatarUploadingFacebook: Boolean)
    fun enableContacts(enable: Boolean)
    fun startNotificationActivity()
    fun setUri(uri: String)
    fun showErrorNotFreeUri()
    fun onDeleteAvatar()
    fun onTakePhoto()
    fun onStorage()
    fun onPickPhone()
    fun showPickAvatarDialog()
    fun showPhoneNumberError()
    fun setPhoneNumber(phone: String)
    fun setDefaultPhoneNumber()
    fun showEditPhoneDialog(show: Boolean)
    fun setName(displayName: String)
    fun showDeleteFacebookError()
    fun startFacebookLoginActivity()
    fun showDeletePhoneError()
    fun showErrorMergeFacebook(errorMessage: String)
    fun showErrorMergeTwitter(errorMessage: String)
    fun showErrorBadSymbolsUri()
    fun openRateUsLink()
    fun showDeleteTwitterError()
    fun onDeletePhone()
    fun startTwitterLogin(twitterName: String)
}
