/*
 * Notification settings screen in which each of ten switches forwards its state to a matching
 * presenter setter, and the presenter sets switches back through the enable methods. Setting
 * isChecked in code fires a switch's listener whenever the state changes, so a value pushed by the
 * presenter is echoed back to its setter. The tenth switch gates the sixth and seventh, and all
 * settings are saved only when finish runs.
 */
package me.velnodor.android.app.ui.activity

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.presentation.presenter.NotificationPresenter
import me.velnodor.android.app.presentation.view.NotificationView
import me.velnodor.android.databinding.ActivityNotificationBinding
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class NotificationActivity : MvpAppCompatActivity(), NotificationView {
    /**
     * Injected from the settings component before super.onCreate, so providePresenter can hand it
     * to Moxy.
     */
    @Inject
    @InjectPresenter
    lateinit var mNotificationPresenter: NotificationPresenter
    private lateinit var ui: ActivityNotificationBinding

    @ProvidePresenter
    fun providePresenter(): NotificationPresenter {
        return mNotificationPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager()
            .settingsComponent
            .componentInstance
            .injectNotificationActivity(this)
        super.onCreate(savedInstanceState)
        val decor = window.decorView
        // The light-status-bar flag is ORed into the existing flags, so others already set are
        // kept and the status bar icons turn dark.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        ui = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(ui.root)

        // Default back handling ends in finish, which is where settings are saved.
        ui.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        ui.tenthSwitch.setOnCheckedChangeListener { _, isChecked ->
            mNotificationPresenter.setSmartEnabled(isChecked)
        }

        // While the tenth switch is on, the sixth and seventh switches are kept off
        ui.sixthSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!ui.tenthSwitch.isChecked) {
                // Trace with the tenth switch on: the user turns the sixth on, the listener gets
                // true and resets it to false. The listener then runs again with false, takes the
                // same branch and sets false with no change, so the presenter is never told.
                mNotificationPresenter.setFriendWantEnabled(isChecked)
            } else {
                ui.sixthSwitch.isChecked = false
            }
        }

        ui.seventhSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!ui.tenthSwitch.isChecked) {
                // Same gating as the sixth switch, for the friend-watched setting.
                mNotificationPresenter.setFriendWatchedEnabled(isChecked)
            } else {
                ui.seventhSwitch.isChecked = false
            }
        }

        ui.firstSwitch.setOnCheckedChangeListener { _, isChecked ->
            mNotificationPresenter.setProductReleasedEnabled(isChecked)
        }

        ui.thirdSwitch.setOnCheckedChangeListener { _, isChecked ->
            mNotificationPresenter.setNewEpisodeEnabled(isChecked)
        }

        ui.fifthSwitch.setOnCheckedChangeListener { _, isChecked ->
            mNotificationPresenter.setFriendJoinedEnabled(isChecked)

        }

        ui.fourthSwitch.setOnCheckedChangeListener { _, isChecked ->
            mNotificationPresenter.setNewFollowerEnabled(isChecked)

        }

        ui.ninthSwitch.setOnCheckedChangeListener { _, isChecked ->
            mNotificationPresenter.setCommentMentionEnabled(isChecked)

        }

        ui.secondSwitch.setOnCheckedChangeListener { _, isChecked ->
            mNotificationPresenter.setCommentOnPostEnabled(isChecked)

        }

        ui.eighthSwitch.setOnCheckedChangeListener { _, isChecked ->
            mNotificationPresenter.setLikedPostEnabled(isChecked)

        }

    }

    /**
     * Switch numbers do not follow the order of the settings. For example, the first switch is the
     * release setting, while the eighth switch is likes.
     */
    override fun enableReleaseSwitcher(isEnabled: Boolean) {
        ui.firstSwitch.isChecked = isEnabled
    }

    /**
     * The eighth switch holds the likes setting.
     */
    override fun enableLikes(isEnabled: Boolean) {
        ui.eighthSwitch.isChecked = isEnabled
    }

    override fun enableFriendJoinedApp(isEnabled: Boolean) {
        ui.fifthSwitch.isChecked = isEnabled
    }

    /**
     * Turning the smart switch on here leaves the sixth and seventh switches as they are.
     */
    override fun enableSmartPushesSwitcher(isEnabled: Boolean) {
        ui.tenthSwitch.isChecked = isEnabled
    }

    override fun enableFriendWatchedPushes(isEnabled: Boolean) {
        ui.seventhSwitch.isChecked = isEnabled
    }

    /**
     * If the tenth switch is already checked, a true value snaps the switch back off and never
     * reaches the presenter.
     */
    override fun enableFriendWantPushes(isEnabled: Boolean) {
        ui.sixthSwitch.isChecked = isEnabled
    }

    override fun enableMentions(isEnabled: Boolean) {
        ui.ninthSwitch.isChecked = isEnabled
    }

    override fun enableComments(isEnabled: Boolean) {
        ui.secondSwitch.isChecked = isEnabled
    }

    /**
     * The fourth switch holds the new-follower setting.
     */
    override fun enableFollowing(isEnabled: Boolean) {
        ui.fourthSwitch.isChecked = isEnabled
    }

    override fun enableNewEpisodeSwitcher(isEnabled: Boolean) {
        ui.thirdSwitch.isChecked = isEnabled
    }

    /**
     * saveSettings is called only here, before the activity finishes.
     */
    override fun finish() {
        mNotificationPresenter.saveSettings()
        super.finish()
    }
}
