/*
 * Implements the Moxy view state for the settings screen. Each SettingsView method wraps its
 * arguments in a ViewCommand, hands it to the shared viewCommands queue, forwards the call to
 * every attached view, and then lets the command's strategy finish with it. Screen values such as
 * names, phone number, privacy, gender and avatar use AddToEndSingleStrategy, so a reattaching
 * view gets the latest of each. Navigation, dialogs, requests such as onTakePhoto, and most error
 * messages use OneExecutionStateStrategy and run once. The inner command classes repeat the
 * original call when the queue is replayed.
 */
package me.velnodor.android.app.presentation.view

import android.graphics.Bitmap
import android.net.Uri
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Relays each presenter call to every attached view and also records it as a command. A view that
 * attaches later, for example after a configuration change, is brought up to date by replaying
 * that queue. AddToEndSingleStrategy commands keep only the newest call per command class, while
 * OneExecutionStateStrategy commands run once and are then dropped.
 */
class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {

    /**
     * Every method below follows the same pattern: build the command, queue it, forward the call
     * to the attached views, then let the strategy settle it.
     */
    override fun startFacebookLoginActivity() {
        val command = StartFacebookLoginActivityCommand()
        // Queuing comes before the view check, so the command is recorded even when the method
        // returns early; OneExecutionStateStrategy appends it to the end of the queue without
        // removing anything.
        viewCommands.beforeApply(command)

        // With no view attached the method stops here and the command stays queued. The next
        // attach replays it, and that replay is its only run, so startFacebookLoginActivity
        // reaches that view at that point.
        if (hasNotView()) {
            return
        }
        // Every attached view receives the call, and all of them are served before afterApply
        // runs.
        for (view in views) {
            view.startFacebookLoginActivity()
        }

        // For OneExecutionStateStrategy this removes the command from the queue, so a later attach
        // does not start the login again; AddToEndSingleStrategy leaves its commands in place
        // here.
        viewCommands.afterApply(command)
    }

    /**
     * Replayable state: setPrivate(true) followed by setPrivate(false) leaves only the false
     * command queued, so a view attaching later is set once to false rather than toggled twice.
     */
    override fun setPrivate(isPrivate: Boolean) {
        val command = SetPrivateCommand(isPrivate)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPrivate(isPrivate)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot navigation: a view recreated after this call does not start the language screen
     * again.
     */
    override fun startLanguageSelectActivity() {
        val command = StartLanguageSelectActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startLanguageSelectActivity()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot error: it is shown to the views attached now, or once on the next attach if there
     * are none, and it is not repeated after a configuration change.
     */
    override fun showDeleteFacebookError() {
        val command = ShowDeleteFacebookErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDeleteFacebookError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike most error methods here, this one is kept by AddToEndSingleStrategy. The command
     * stays queued after it is shown, and each later attach shows the error again.
     */
    override fun showErrorNotFreeUri() {
        val command = ShowErrorNotFreeUriCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorNotFreeUri()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is a different command class from setTwitterName, so neither evicts the other.
     * setTwitterName("a") then setDefaultTwitterName() keeps both, replayed in that order, which
     * leaves the default showing. A later setTwitterName("b") moves the named command behind the
     * default, so "b" is what remains.
     */
    override fun setDefaultTwitterName() {
        val command = SetDefaultTwitterNameCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDefaultTwitterName()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: once delivered it is removed, so later attaches do not repeat the delete request.
     */
    override fun onDeleteAvatar() {
        val command = OnDeleteAvatarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDeleteAvatar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The newest uri replaces the earlier SetUriCommand. The two uri error commands are separate
     * classes and are not removed by a new setUri.
     */
    override fun setUri(uri: String) {
        val command = SetUriCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setUri(uri)
        }

        viewCommands.afterApply(command)
    }

    override fun removeAvatar() {
        val command = RemoveAvatarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.removeAvatar()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Pairs with setFacebookName the same way the Twitter pair works: both can be queued at once,
     * and whichever was called last replays last.
     */
    override fun setDefaultFacebookName() {
        val command = SetDefaultFacebookNameCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDefaultFacebookName()
        }

        viewCommands.afterApply(command)
    }

    /**
     * setPhoneNumber("x") followed by setDefaultPhoneNumber() keeps both commands, replayed in
     * that order, so an attaching view ends on the default value.
     */
    override fun setDefaultPhoneNumber() {
        val command = SetDefaultPhoneNumberCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setDefaultPhoneNumber()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so the rate link is opened once and not again when the view is recreated.
     */
    override fun openRateUsLink() {
        val command = OpenRateUsLinkCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.openRateUsLink()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces an earlier SetPhoneNumberCommand. A queued SetDefaultPhoneNumberCommand stays, and
     * queue order decides which one runs last on replay.
     */
    override fun setPhoneNumber(phone: String) {
        val command = SetPhoneNumberCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setPhoneNumber(phone)
        }

        viewCommands.afterApply(command)
    }

    /**
     * genderKey is forwarded unchanged, and only the most recent key is kept for replay.
     */
    override fun setGender(genderKey: String) {
        val command = SetGenderCommand(genderKey)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setGender(genderKey)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Kept by AddToEndSingleStrategy like showErrorNotFreeUri but as its own class, so both uri
     * errors can be queued together and each is shown again on every attach.
     */
    override fun showErrorBadSymbolsUri() {
        val command = ShowErrorBadSymbolsUriCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorBadSymbolsUri()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a request made while no view is attached runs on the next attach instead of being
     * lost, and it is not repeated on attaches after that.
     */
    override fun onTakePhoto() {
        val command = OnTakePhotoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onTakePhoto()
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot request; it is delivered to each attached view and then removed.
     */
    override fun onDeletePhone() {
        val command = OnDeletePhoneCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onDeletePhone()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest display name is replayed to a reattaching view.
     */
    override fun setName(displayName: String) {
        val command = SetNameCommand(displayName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setName(displayName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot request; if it is made while detached, it runs once during the next restore.
     */
    override fun onStorage() {
        val command = OnStorageCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onStorage()
        }

        viewCommands.afterApply(command)
    }

    /**
     * twitterName is captured in the one-shot command, so a login requested while detached runs
     * later with the name given at call time.
     */
    override fun startTwitterLogin(twitterName: String) {
        val command = StartTwitterLoginCommand(twitterName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startTwitterLogin(twitterName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued as SetAvatar2Command. AddToEndSingleStrategy matches by command class, not by the
     * shared "setAvatar" tag, so it replaces only an earlier setAvatarUri call.
     */
    override fun setAvatarUri(source: Uri) {
        val command = SetAvatar2Command(source)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAvatarUri(source)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each call queues its own one-shot command, so two merge errors raised while no view is
     * attached are both shown, in call order, on the next attach.
     */
    override fun showErrorMergeTwitter(errorMessage: String) {
        val command = ShowErrorMergeTwitterCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMergeTwitter(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, like the other delete errors. An error raised while the view is being recreated
     * waits in the queue for the new view.
     */
    override fun showDeletePhoneError() {
        val command = ShowDeletePhoneErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDeletePhoneError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued as a one-shot command, so recreating the view does not call startNotificationActivity
     * again.
     */
    override fun startNotificationActivity() {
        val command = StartNotificationActivityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.startNotificationActivity()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier SetFacebookNameCommand but not a queued SetDefaultFacebookNameCommand.
     */
    override fun setFacebookName(facebookName: String) {
        val command = SetFacebookNameCommand(facebookName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setFacebookName(facebookName)
        }

        viewCommands.afterApply(command)
    }

    override fun showDeleteTwitterError() {
        val command = ShowDeleteTwitterErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showDeleteTwitterError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replaces any earlier SetTwitterNameCommand but not a queued SetDefaultTwitterNameCommand;
     * see setDefaultTwitterName for the replay order.
     */
    override fun setTwitterName(twitterName: String) {
        val command = SetTwitterNameCommand(twitterName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setTwitterName(twitterName)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the "setAvatar" tag with setAvatar and setAvatarUri, but AddToEndSingleStrategy
     * matches by command class, so it replaces only an earlier setAvatarBitmap call.
     */
    override fun setAvatarBitmap(bitmap: Bitmap) {
        val command = SetAvatar1Command(bitmap)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAvatarBitmap(bitmap)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot even though it carries a flag. A true call opens the dialog once and a later attach
     * does not reopen it; a false call is likewise delivered only once.
     */
    override fun showEditPhoneDialog(show: Boolean) {
        val command = ShowEditPhoneDialogCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showEditPhoneDialog(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showPhoneNumberError() {
        val command = PhoneNumberErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPhoneNumberError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * errorMessage is stored in the command, so a message raised while detached is shown with the
     * same text on the next attach.
     */
    override fun showErrorMergeFacebook(errorMessage: String) {
        val command = ShowErrorMergeFacebookCommand(errorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMergeFacebook(errorMessage)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a request made while detached runs once when a view attaches.
     */
    override fun onPickPhone() {
        val command = OnPickPhoneCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onPickPhone()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other one-shot errors, repeated calls made while detached all queue and all show on
     * the next attach; equal messages are not merged.
     */
    override fun showErrorMessage(error: String) {
        val command = ShowErrorMessageCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showErrorMessage(error)
        }

        viewCommands.afterApply(command)
    }

    override fun setAvatar(uri: String) {
        val command = SetAvatarCommand(uri)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setAvatar(uri)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The latest flag is replayed, so a true value not followed by a false call is restored as
     * true on every attach.
     */
    override fun showUploadingAvatar(avatarUploadingFacebook: Boolean) {
        val command = ShowUploadingAvatarCommand(avatarUploadingFacebook)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showUploadingAvatar(avatarUploadingFacebook)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so the picker dialog is not reopened by a replay after it has been shown.
     */
    override fun showPickAvatarDialog() {
        val command = ShowPickAvatarDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showPickAvatarDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest enable value is kept and replayed.
     */
    override fun enableContacts(enable: Boolean) {
        val command = EnableContactsCommand(enable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.enableContacts(enable)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The three avatar commands share the tag "setAvatar", but AddToEndSingleStrategy matches by
     * command class, so each one replaces only its own earlier call. For example, setAvatar(url)
     * followed by setAvatarBitmap(b) keeps both queued, and every attach then loads both images in
     * turn.
     */
    inner class SetAvatarCommand(val avatar: String) : ViewCommand<SettingsView>(
            "setAvatar", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what a replay runs: it repeats the original call with the argument captured
         * when the command was created.
         */
        override fun apply(view: SettingsView) {
            view.setAvatar(avatar)
        }
    }

    inner class SetAvatar1Command(val bitmap: Bitmap) : ViewCommand<SettingsView>(
            "setAvatar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            // The bitmap stays referenced by this command for as long as the command is queued;
            // only a newer setAvatarBitmap call replaces it in the queue.
            view.setAvatarBitmap(bitmap)
        }
    }

    inner class SetAvatar2Command(val uri: Uri) : ViewCommand<SettingsView>(
            "setAvatar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setAvatarUri(uri)
        }
    }

    /**
     * Is its own command class, so it does not evict a pending avatar command. Both stay queued and
     * replay in the order of their latest calls, which leaves the view in whichever state was
     * requested last.
     */
    inner class RemoveAvatarCommand : ViewCommand<SettingsView>(
            "removeAvatar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.removeAvatar()
        }
    }

    inner class SetNameCommand(val name: String) : ViewCommand<SettingsView>(
            "setName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setName(name)
        }
    }

    inner class SetUriCommand(val uri: String) : ViewCommand<SettingsView>(
            "setUri", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setUri(uri)
        }
    }

    inner class ShowErrorBadSymbolsUriCommand : ViewCommand<SettingsView>(
            "showErrorBadSymbolsUri", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showErrorBadSymbolsUri()
        }
    }

    inner class ShowErrorNotFreeUriCommand : ViewCommand<SettingsView>(
            "showErrorNotFreeUri", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showErrorNotFreeUri()
        }
    }

    inner class SetGenderCommand(val genderKey: String) : ViewCommand<SettingsView>(
            "setGender", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setGender(genderKey)
        }
    }

    inner class SetPhoneNumberCommand(val phone: String) : ViewCommand<SettingsView>(
            "setPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setPhoneNumber(phone)
        }
    }

    inner class SetPrivateCommand(val isPrivate: Boolean) : ViewCommand<SettingsView>(
            "setPrivate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setPrivate(isPrivate)
        }
    }

    inner class SetFacebookNameCommand(val facebookName: String) : ViewCommand<SettingsView>(
            "setFacebookName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setFacebookName(facebookName)
        }
    }

    inner class SetTwitterNameCommand(val twitterName: String) : ViewCommand<SettingsView>(
            "setTwitterName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setTwitterName(twitterName)
        }
    }

    /**
     * Carries no data; its position in the queue relative to SetFacebookNameCommand decides the
     * replayed result.
     */
    inner class SetDefaultFacebookNameCommand : ViewCommand<SettingsView>(
            "setDefaultFacebookName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setDefaultFacebookName()
        }
    }

    inner class SetDefaultPhoneNumberCommand : ViewCommand<SettingsView>(
            "setDefaultPhoneNumber", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setDefaultPhoneNumber()
        }
    }

    inner class ShowUploadingAvatarCommand(val avatarUploadingFacebook: Boolean) : ViewCommand<SettingsView>(
            "showUploadingAvatar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showUploadingAvatar(avatarUploadingFacebook)
        }
    }

    inner class EnableContactsCommand(val enable: Boolean) : ViewCommand<SettingsView>(
            "enableContacts", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.enableContacts(enable)
        }
    }

    /**
     * OneExecutionStateStrategy drops this command in afterApply, both after a live call and after
     * a replay.
     */
    inner class ShowErrorMessageCommand(val error: String) : ViewCommand<SettingsView>(
            "showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showErrorMessage(error)
        }
    }

    inner class ShowEditPhoneDialogCommand(val show: Boolean) : ViewCommand<SettingsView>(
            "showEditPhoneDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showEditPhoneDialog(show)
        }
    }

    /**
     * Removed after delivery by OneExecutionStateStrategy; if it is queued while detached,
     * startFacebookLoginActivity runs during the next restore.
     */
    inner class StartFacebookLoginActivityCommand : ViewCommand<SettingsView>(
            "startFacebookLoginActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.startFacebookLoginActivity()
        }
    }

    inner class StartNotificationActivityCommand : ViewCommand<SettingsView>(
            "startNotificationActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.startNotificationActivity()
        }
    }

    inner class ShowPickAvatarDialogCommand : ViewCommand<SettingsView>(
            "showPickAvatarDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showPickAvatarDialog()
        }
    }

    inner class StartLanguageSelectActivityCommand : ViewCommand<SettingsView>(
            "startLanguageSelectActivity", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.startLanguageSelectActivity()
        }
    }

    inner class ShowDeletePhoneErrorCommand : ViewCommand<SettingsView>(
            "showDeletePhoneError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showDeletePhoneError()
        }
    }

    inner class ShowDeleteFacebookErrorCommand : ViewCommand<SettingsView>(
            "showDeleteFacebookError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showDeleteFacebookError()
        }
    }

    /**
     * The tag "phoneNumberError" differs from the method name showPhoneNumberError. No strategy
     * used here reads the tag, so the mismatch changes nothing.
     */
    inner class PhoneNumberErrorCommand : ViewCommand<SettingsView>(
            "phoneNumberError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showPhoneNumberError()
        }
    }

    inner class ShowErrorMergeFacebookCommand(val errorMessage: String) : ViewCommand<SettingsView>(
            "showErrorMergeFacebook", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showErrorMergeFacebook(errorMessage)
        }
    }

    inner class ShowErrorMergeTwitterCommand(val errorMessage: String) : ViewCommand<SettingsView>(
            "showErrorMergeTwitter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showErrorMergeTwitter(errorMessage)
        }
    }

    inner class OpenRateUsLinkCommand : ViewCommand<SettingsView>(
            "openRateUsLink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.openRateUsLink()
        }
    }

    inner class OnStorageCommand : ViewCommand<SettingsView>(
            "onStorage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.onStorage()
        }
    }

    inner class OnTakePhotoCommand : ViewCommand<SettingsView>(
            "onTakePhoto", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.onTakePhoto()
        }
    }

    inner class OnDeleteAvatarCommand : ViewCommand<SettingsView>(
            "onDeleteAvatar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.onDeleteAvatar()
        }
    }

    inner class OnPickPhoneCommand : ViewCommand<SettingsView>(
            "onPickPhone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.onPickPhone()
        }
    }

    inner class OnDeletePhoneCommand : ViewCommand<SettingsView>(
            "onDeletePhone", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.onDeletePhone()
        }
    }

    inner class ShowDeleteTwitterErrorCommand : ViewCommand<SettingsView>(
            "showDeleteTwitterError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.showDeleteTwitterError()
        }
    }

    /**
     * Unlike the one-shot commands around it, this uses AddToEndSingleStrategy, as
     * SetDefaultFacebookNameCommand does, so the reset stays queued and is replayed on each
     * attach.
     */
    inner class SetDefaultTwitterNameCommand : ViewCommand<SettingsView>(
            "setDefaultTwitterName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.setDefaultTwitterName()
        }
    }

    inner class StartTwitterLoginCommand(val twitterName: String) : ViewCommand<SettingsView>(
            "startTwitterLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) {
            view.startTwitterLogin(twitterName)
        }
    }
}
