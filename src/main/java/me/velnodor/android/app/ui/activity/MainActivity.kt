/*
 * Hosts the app's single fragment container and turns router commands into fragment transactions,
 * dialogs and toasts. Dependencies come from the main component before super.onCreate, so Moxy's
 * presenter provider can return the injected presenter. The navigator is attached to the injected
 * holder in onResume and detached in onPause, so it applies commands only between those two
 * callbacks. A launch is routed by its "link_to" extra, then by a VIEW deep link, and otherwise
 * opens the tabs root. Back presses go to the presenter or to the fragment in the container.
 */
package me.velnodor.android.app.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Inject
import me.velnodor.android.R
import me.velnodor.android.app.Screens
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.domain.repositories.ISettingsRepository
import me.velnodor.android.app.navigation.ApplicationNavigator
import me.velnodor.android.app.navigation.ShowDialog
import me.velnodor.android.app.navigation.ShowMessage
import me.velnodor.android.app.presentation.presenter.MainPresenter
import me.velnodor.android.app.presentation.view.MainView
import me.velnodor.android.app.ui.BackButtonListener
import me.velnodor.android.app.ui.fragment.AuthFragment
import me.velnodor.android.app.ui.fragment.ChangeStatusFragment
import me.velnodor.android.app.ui.fragment.ChangeStatusShowFragment
import me.velnodor.android.app.ui.fragment.DeprecatedMessageFragment
import me.velnodor.android.app.ui.fragment.EnterUriFragment
import me.velnodor.android.app.ui.fragment.FollowUserFragment
import me.velnodor.android.app.ui.fragment.MustMatchFragment
import me.velnodor.android.app.ui.fragment.PersonFragment
import me.velnodor.android.app.ui.fragment.ProductFragment
import me.velnodor.android.app.ui.fragment.ReviewEditFragment
import me.velnodor.android.app.ui.fragment.ReviewShowsFragment
import me.velnodor.android.app.ui.fragment.ShareProfileFragment
import me.velnodor.android.app.ui.fragment.StreamingsListFragment
import me.velnodor.android.app.ui.fragment.TabFragment
import me.velnodor.android.app.ui.widget.StatusBarListener
import me.velnodor.android.app.utils.isDarkTheme
import me.velnodor.android.app.utils.setDarkSystemBars
import me.velnodor.android.app.utils.setLightSystemBars
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class MainActivity : MvpAppCompatActivity(), MainView, StatusBarListener {

    companion object

    @Inject
    @InjectPresenter
    lateinit var mainPresenter: MainPresenter

    /**
     * Returns the injected field, so injection in onCreate must run before super.onCreate, where
     * the presenter is requested.
     */
    @ProvidePresenter
    fun getPresenter() = mainPresenter

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var settingsRepository: ISettingsRepository

    /**
     * Always dark bars, whatever theme mode is stored.
     */
    override fun resetStatusBar() = setDarkSystemBars()

    /**
     * Explicit night modes pick the bars directly; any other stored mode, such as following the
     * system, falls back to the current isDarkTheme value. For example, MODE_NIGHT_NO gives light
     * bars even when the system is dark.
     */
    override fun updateStatusBarStyle() {
        when (settingsRepository.getThemeMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> {
                setDarkSystemBars()
            }
            AppCompatDelegate.MODE_NIGHT_NO -> {
                setLightSystemBars()
            }
            else -> {
                if (!isDarkTheme) {
                    setLightSystemBars()
                } else {
                    setDarkSystemBars()
                }
            }
        }
    }

    /**
     * Navigator bound to R.id.container that adds dialog and toast commands on top of the base
     * navigator.
     */
    private val navigator = object : ApplicationNavigator(this, R.id.container, supportFragmentManager) {
        override fun applyCommand(command: Command) {
            // The screen key picks a dialog fragment and command.data must be a Bundle, or the
            // cast throws. A key matching no branch does nothing.
            if (command is ShowDialog) {
                when (command.screenKey) {
                    "unfollow_user" ->
                        FollowUserFragment.newInstance(command.data as Bundle).show(supportFragmentManager, "FollowUserFragment")
                    "streamings" ->
                        StreamingsListFragment.newInstance(command.data as Bundle).show(supportFragmentManager, "StreamingsListFragment")
                    "change_status" ->
                        ChangeStatusFragment.newInstance(command.data as Bundle).show(supportFragmentManager, "ChangeStatusFragment")
                    "deprecated_dialog" ->
                        DeprecatedMessageFragment.newInstance(command.data as Bundle).show(supportFragmentManager, "DeprecatedMessageFragment")
                    "must_match" ->
                        MustMatchFragment.newInstance(command.data as Bundle).show(supportFragmentManager, "MustMatchFragment")
                    "review_show" ->
                        ReviewShowsFragment.newInstance(command.data as Bundle).show(supportFragmentManager, "ReviewShowsFragment")
                    "share_profile" ->
                        ShareProfileFragment.newInstance(command.data as Bundle).show(supportFragmentManager, "ShareProfileFragment")
                    "edit_review" ->
                        ReviewEditFragment.newInstance(command.data as Bundle).show(supportFragmentManager, "ReviewEditFragment")
                    "change_status_show" ->
                        ChangeStatusShowFragment.newInstance(command.data as Bundle).show(supportFragmentManager, "ChangeStatusFragment")
                }
            } else if (command is ShowMessage) {
                // Any command that is neither a dialog nor a message goes to the base navigator.
                showToast(command.text, command.duration, command.iconRes, command.yOffset)
            } else super.applyCommand(command)
        }

        // Animations depend only on the incoming fragment type. The arguments are enter, exit, pop
        // enter and pop exit, so PersonFragment only fades out when popped, while ProductFragment
        // slides up on entry and slides down when popped.
        override fun setupFragmentTransaction(
            screen: FragmentScreen,
            fragmentTransaction: FragmentTransaction,
            currentFragment: Fragment?,
            nextFragment: Fragment
        ) {
            if (nextFragment is PersonFragment) {
                fragmentTransaction
                    .setCustomAnimations(
                        0,
                        0,
                        0,
                        R.anim.fade_out
                    )
            }
            if (nextFragment is ProductFragment) {
                fragmentTransaction
                    .setCustomAnimations(
                        R.anim.slide_up_fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.slide_out_down
                    )
            }
            super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        navigatorHolder.removeNavigator()
    }

    /**
     * isFinishing is false when the activity is recreated after a configuration change, so the
     * main component and what it holds survive rotation and are dropped only when the activity
     * really ends.
     */
    override fun onDestroy() {
        if (isFinishing) {
            componentManager()
                .mainComponent
                .clear()
        }
        super.onDestroy()
    }

    /**
     * Injection has to come first: super.onCreate asks for the presenter through getPresenter,
     * which reads the injected field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        componentManager()
            .mainComponent
            .componentInstance
            .inject(this)
        super.onCreate(savedInstanceState)
        updateStatusBarStyle()
        setContentView(R.layout.activity_main)

        // The "link_to" extra takes priority over a VIEW intent. Only when neither is present is
        // the root opened, and openRootScreen skips it if a back stack was restored.
        val deeplink = intent.getStringExtra("link_to")

        if (deeplink != null) {
            mainPresenter.openLink(deeplink)
        } else if (Intent.ACTION_VIEW == intent.action) {
            handleIntent(intent)
        } else {
            openRootScreen()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Unlike onCreate, an intent with neither a link extra nor a VIEW action leaves the
        // current screens in place.
        val deeplink = intent.getStringExtra("link_to")

        if (deeplink != null) {
            mainPresenter.openLink(deeplink)
            intent.removeExtra("link_to")
        } else if (Intent.ACTION_VIEW == intent.action) {
            handleIntent(intent)
        }
    }

    /**
     * Only ACTION_VIEW is handled. intent.data is passed on even when it is null.
     */
    private fun handleIntent(intent: Intent) {
        when (intent.action) {
            Intent.ACTION_VIEW -> {
                mainPresenter.openDeepLink(intent.data)
            }
        }
    }

    private fun openRootScreen() {
        // After recreation the back stack has already been restored by super.onCreate, so the root
        // is opened only when the stack is empty.
        // Through this activity's own navigator, at once: a screen the splash already asked the
        // router for (the username screen) then opens over the tabs instead of being dropped.
        if (supportFragmentManager.backStackEntryCount == 0) navigator.applyCommands(arrayOf(Replace(Screens.TabsFragment(null))))
    }

    /**
     * Results reach only the fragment currently in the container, not dialogs shown through the
     * navigator.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.findFragmentById(R.id.container)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        // An empty back stack with a fragment other than the three root kinds, or with no fragment
        // at all, counts as leaving from the root. For example, PersonFragment with a stack count
        // of 0 calls onBackFromRoot, while TabFragment with a count of 0 goes to its own handler
        // if it implements BackButtonListener, else to onBack.
        if (supportFragmentManager.backStackEntryCount == 0
            && fragment !is TabFragment
            && fragment !is AuthFragment
            && fragment !is EnterUriFragment
        ) {
            mainPresenter.onBackFromRoot()
        } else if (fragment is BackButtonListener) {
            fragment.handleBackPressed()
        } else {
            mainPresenter.onBack()
        }
    }
}
