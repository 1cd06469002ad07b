/*
 * Sets up the app once per process. In the main process onCreate builds the dependency graph,
 * starts crash logging, an RxJava error handler, OneSignal push, EmojiCompat, AppMetrica and
 * analytics tracking, then injects App and applies the saved night mode. In the process named with
 * a ":worker" suffix it only builds MustAnalytics with the tracking host, and any other process
 * gets no setup. Session start and finish reach the analytics manager through LifecycleHandler,
 * which gets its two lambdas before it is registered for activity callbacks.
 */
package me.velnodor.android.app

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import androidx.multidex.MultiDexApplication
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import me.velnodor.analytic.MustAnalytics
import me.velnodor.android.app.analytics.Event
import me.velnodor.android.app.analytics.FirebaseEvent
import me.velnodor.android.app.di.componentManager
import me.velnodor.android.app.domain.repositories.ISettingsRepository
import me.velnodor.android.app.utils.CrashlyticsTree
import me.velnodor.android.app.utils.LifecycleHandler
import me.velnodor.android.app.utils.getProcessName
import timber.log.Timber

class App : MultiDexApplication(),
        Thread.UncaughtExceptionHandler {

    /**
     * Set only by injectApp in the main process; it stays uninitialized in other processes, where
     * reading it throws.
     */
    @Inject
    lateinit var settingsRepository: ISettingsRepository

    /**
     * One instance both holds the session lambdas and receives the activity callbacks, so the
     * handlers set in setupLifecycleEvents are the ones the registered callbacks fire.
     */
    private val lifecycleHandler = LifecycleHandler()

    /**
     * Pulls both notification handlers from the app component, so it must run after
     * initAppComponent.
     */
    private fun configureOneSignal() {
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
        OneSignal.setNotificationOpenedHandler(componentManager().appComponent.notificationOpenedHandler())
        OneSignal.setRemoteNotificationReceivedHandler(componentManager().appComponent.notificationReceivedHandler())
        OneSignal.promptForPushNotifications(true)
    }

    private fun plantCrashlyticsTree() {
        Timber.plant(CrashlyticsTree())
    }

    private fun initYandexMetrica() {
        val config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
        YandexMetrica.activate(applicationContext, config.build())
        YandexMetrica.enableActivityAutoTracking(this)
    }

    /**
     * The default process is named after the package, so for package a.b the main process is a.b
     * and the worker process is a.b:worker.
     */
    private fun isMainProcess(): Boolean =
            this.getProcessName() == packageName

    private fun isWorkerProcess(): Boolean =
            this.getProcessName() == "$packageName:worker"

    /**
     * Logs retention_3_days with null params on each main-process start.
     */
    private fun startRetentionTracking() {
        componentManager().appComponent.analyticManager().startTracking()
        componentManager().appComponent.firebaseAnalyticInteractor()
                .logEvent(FirebaseEvent("retention_3_days", null))
    }

    /**
     * setReplaceAll(true) makes EmojiCompat draw every emoji it can render, not only those the
     * system font lacks; loading is asynchronous and a failure is only logged.
     */
    private fun setupEmojiConfiguration() {
        val fontRequest = FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs
        )
        val config = FontRequestEmojiCompatConfig(applicationContext, fontRequest)
                .setReplaceAll(true)
                .registerInitCallback(object : EmojiCompat.InitCallback() {
                    override fun onFailed(e: Throwable?) {
                        Timber.e(e, "EmojiCompat initialization failed")
                    }

                    override fun onInitialized() {
                        Timber.i("EmojiCompat initialized")
                    }
                })
        EmojiCompat.init(config)
    }

    private fun setupLifecycleEvents() {
        lifecycleHandler.setOnStartSession {
            componentManager().appComponent.analyticManager().trackSessionStart()
        }
        lifecycleHandler.setOnEndSession {
            componentManager().appComponent.analyticManager().trackSessionFinish()
        }
    }

    private fun trackTermsOfServiceTap() {
        componentManager().appComponent.analyticManager().trackEvent(Event(
                "application",
                "tap_termsofservice"
        ))
    }

    override fun onCreate() {
        super.onCreate()
        if (isMainProcess()) {
            // The graph is built here, before anything reads it, and App is injected from it below,
            // before settingsRepository is read for the theme mode. Reading a lateinit property
            // earlier throws UninitializedPropertyAccessException.
            componentManager().initAppComponent(this)

            plantCrashlyticsTree()

            // Without a handler RxJava rethrows errors it cannot deliver to a subscriber and
            // crashes the process; here they are only logged.
            RxJavaPlugins.setErrorHandler { Timber.d(it) }
            configureOneSignal()
            setupEmojiConfiguration()
            initYandexMetrica()

            startRetentionTracking()
            setupLifecycleEvents()
            // Registered after its lambdas are set, so the first session start is already tracked.
            registerActivityLifecycleCallbacks(lifecycleHandler)

            componentManager().settingsComponent.componentInstance.injectApp(this)
            AppCompatDelegate.setDefaultNightMode(settingsRepository.getThemeMode())
        } else if (isWorkerProcess()) {
            // Skips the dependency graph and all SDKs; only the analytics client is configured in
            // this process.
            MustAnalytics.Builder()
                    .setContext(this)
                    .setHostName("https://api.example/tracking/api/")
                    .build()
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        trackTermsOfServiceTap()
    }
}
