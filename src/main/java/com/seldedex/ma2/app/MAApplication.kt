/*
 * Sets up the app process. onCreate turns crash reporting and analytics plugins on from resource
 * flags, starts the Nautilus SDK with this object as its listener, registers navigation routes and
 * messaging and URL handlers, and keeps the resumed activity in a weak reference. Results then
 * come back through callbacks: initialization success or failure sets the initialized,
 * appAvailable and sdkRestricted flags, and the first version check sets
 * initialVersionCheckFinished. The process and activity lifecycle observers read those flags to
 * re-check the version, send analytics, register the notification device or show blocking dialogs.
 * Push payloads received by local broadcast become system notifications that open SplashActivity,
 * with the push details kept in AppSettings.
 */
package com.seldedex.ma2.app

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.URLUtil

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.seldedex.ma2.R
import com.seldedex.ma2.amplitute.CustomAnalyticsEvent
import com.seldedex.ma2.analytics.AnalyticsFirebasePlugin
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.analytics_amplitude_plugin.NautilusAnalyticsAmplitudePlugin
import com.seldedex.ma2.appnavigation.NautilusAppUpdateType
import com.seldedex.ma2.appnavigation.NautilusNavigation
import com.seldedex.ma2.appnavigation.NautilusOnboardingNavigation
import com.seldedex.ma2.apputil.AppRunningState
import com.seldedex.ma2.apputil.AppSettings
import com.seldedex.ma2.appversioning.NautilusVersioning
import com.seldedex.ma2.appversioning.VersioningApiError
import com.seldedex.ma2.banner.NautilusBanner
import com.seldedex.ma2.config.NautilusConfig
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.NautilusAppConfig
import com.seldedex.ma2.core.NautilusApplicationInterface
import com.seldedex.ma2.core.NautilusCryptoException
import com.seldedex.ma2.core.NautilusGlobalEventListener
import com.seldedex.ma2.core.NautilusIllegalStateException
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.messaging.NautilusMessaging
import com.seldedex.ma2.messaging.NautilusMessagingEventListener
import com.seldedex.ma2.messaging.NautilusTransactionListener
import com.seldedex.ma2.navigation.CoreAppNavigation
import com.seldedex.ma2.navigation.addRoutesFromNautilus
import com.seldedex.ma2.navigation.addOnboardingNavigation
import com.seldedex.ma2.notification.NautilusMessagingWorkerManager
import com.seldedex.ma2.notification.NautilusNotification
import com.seldedex.ma2.notification.NautilusNotificationHandler
import com.seldedex.ma2.notification_ui.NautilusNotificationUi
import com.seldedex.ma2.notification_ui.view.NautilusNotificationListItemOnClickListener
import com.seldedex.ma2.notification_ui.view.RemoteMessageForView
import com.seldedex.ma2.stamp_ui.NautilusStampCardScreenType
import com.seldedex.ma2.stamp_ui.NautilusStampCardUI
import com.seldedex.ma2.tools.logging.LogLevel
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.utils.DialogUtils
import com.seldedex.ma2.view.NautilusErrorDialogFragment
import com.seldedex.ma2.view.NautilusView
import com.seldedex.ma2.view.buildNautilusErrorDialogFragment
import com.seldedex.ma2.view.browser.NautilusUrlHandler
import com.seldedex.ma2.view.browser.NautilusWebHelper
import com.seldedex.ma2.view.browser.URLBrowseType
import com.seldedex.ma2.view.in_app_browser.NautilusAnalyticsJavaScriptInterface
import com.seldedex.ma2.view.in_app_browser.NautilusInAppBrowserActivity
import com.seldedex.ma2.content.view.CommonContentListPagerActivity
import com.seldedex.ma2.content.view.CommonContentListPagerFragment
import com.seldedex.ma2.view.fragment.communityScreen.CommunityFragment
import com.seldedex.ma2.view.fragment.storeScreen.StoreFragment
import com.seldedex.ma2.view.fragment.searchScreen.SearchActivity

import kotlinx.coroutines.runBlocking
import java.lang.ref.WeakReference
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as the listener for SDK initialization, messaging, notification intents and the first
 * version check, so most SDK callbacks land on this single object.
 */
class MAApplication : Application(), NautilusGlobalEventListener,
                      NautilusMessagingEventListener,
                      NautilusApplicationInterface,
                      NautilusNotificationHandler.NotificationIntentProvider, NautilusVersioning.Callback {

    companion object {
        /**
         * Boolean extra set to true on every intent built by provideIntent, marking a launch that
         * came from a notification.
         */
        const val INTENT_NOTIFICATION_LAUNCH_KEY = "__ma2_notification_launch"

        /**
         * Assigned near the end of onCreate, so self() throws for a lateinit that is not yet set
         * if it is called before that assignment.
         */
        lateinit var mSelf: Application
        fun self(): Application = mSelf
    }

    /**
     * Points at the last resumed activity and is cleared when that same activity pauses, stops or
     * is destroyed, so it is null between screens and while the app is in the background. The weak
     * reference does not keep a finished activity alive.
     */
    private var currentActivity: WeakReference<Activity>? = null
    override fun onCreate() {
        super.onCreate()

        // Runs first so crash collection follows the resource flag before any later setup step can
        // fail.
        Firebase.crashlytics.isCrashlyticsCollectionEnabled = resources.getBoolean(R.bool.ma2_use_firebase_crashlytics)
        ShowTopPageUtil.initialize()
        NautilusApp.setLogLevel(LogLevel.None)

        Plank.d("onCreate")
        // Analytics plugins are added before the SDK is initialized, so events sent from the
        // initialization callbacks already reach them.
        if (resources.getBoolean(R.bool.ma2_use_amplitude_plugin)) {
            val amplitudeKey = getString(R.string.ma2_amplitude_api_key)
            NautilusAnalytics.addPlugin(NautilusAnalyticsAmplitudePlugin(amplitudeKey))
        }
        if (resources.getBoolean(R.bool.ma2_use_firebase_plugin)) {
            NautilusAnalytics.addPlugin(AnalyticsFirebasePlugin("AnalyticsFirebasePlugin"))
        }

        NautilusNotificationHandler.setNotificationIntentProvider(this)

        NautilusNotificationUi.setNotificationListItemOnClickListener(object :
            NautilusNotificationListItemOnClickListener {
            // Returns true when the click is handled here. A null transitionParameter gives false.
            // An http or https value opens in a custom tab. The notification list's own path gives
            // true without navigating. Any other value is passed to NautilusNavigation, whose
            // result is returned.
            override fun onClickNotification(remoteMessage: RemoteMessageForView): Boolean {
                val url = remoteMessage.transitionParameter
                var result = false

                if (url != null) {
                    if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                        result = true
                        val httpUrl = Uri.parse(url)
                        if (httpUrl != null) {
                            NautilusWebHelper.launchUrl(
                                currentActivity?.get()!!,
                                httpUrl,
                                browseType = URLBrowseType.CHROME_CUSTOM_TABS
                            )
                        }

                    } else {
                        // Selecting an item while already on the notification list counts as
                        // handled, with nothing opened.
                        if (url == CoreAppNavigation.NOTIFICATION_LIST.path) {
                            // nothing to do.
                            return true
                        }
                        result = NautilusNavigation.navigate(url)
                    }
                }

                return result
            }
        })

        // defaultDevelopmentEnvironment must be non-null at this point, or the forced unwrap
        // throws during onCreate.
        val config = NautilusAppConfig.Builder(DatetimeUtil)
            .setEnvironment(AppSettings.defaultDevelopmentEnvironment!!)
            .build()
        // This class is the listener: a success arrives later through onNautilusInitialized, a
        // failure at once through onNautilusInitializeFailed.
        runCatching { AppSettings.prepare(this) } // a store that cannot be read is reported by initialize
        // Because the lifecycle callbacks are registered further down, any flag set by an
        // immediate failure here is first read when an activity starts.
        NautilusApp.initialize(this, config, this)

        NautilusNavigation.initialize(this)

        // SDK routes are added first and the app's own routes after them, once NautilusNavigation
        // has been initialized.
        addRoutesFromNautilus()
        addRoutesFromApp()
        NautilusMessaging.setTransactionListener(object : NautilusTransactionListener {
            // Transaction URLs are always opened in a custom tab from the current activity.
            // isAppHandlingTransactUrl returns false for every URL.
            override fun transactUrl(url: URL) {
                NautilusWebHelper.launchUrl(
                    currentActivity?.get()!!,
                    Uri.parse(url.toString()),
                    browseType = URLBrowseType.CHROME_CUSTOM_TABS
                )
            }

            override fun isAppHandlingTransactUrl(url: URL): Boolean {
                return false
            }

            override fun invokeInAppTransition(transitionParams: String) {
                // The transition parameter string is handed to NautilusNavigation unchanged.
                NautilusNavigation.navigate(transitionParams)
            }
        })
        NautilusMessaging.setMessagingEventListener(this)
        addOnboardingNavigation()

        // Callback for the version checks repeated on each return to the foreground. Unlike the
        // class's own callbacks, each result goes to the current activity: it uses that activity's
        // onboarding listener when it has one, otherwise the FragmentActivity overloads below, and
        // does nothing when there is no suitable activity.
        val foregroundVersioningCheckCallback = object : NautilusVersioning.Callback {
            override fun onNoUpdateAvailable() {
                // do nothing
            }

            override fun onAppUpdateRequired() {
                Plank.d("onAppUpdateRequired:${currentActivity?.get().toString()}")
                val navigationListener =
                    currentActivity?.get() as? NautilusOnboardingNavigation.NautilusOnboardingNavigationListener
                if (navigationListener != null) {
                    navigationListener.showAppUpdateDialog(NautilusAppUpdateType.REQUIRED)
                } else {
                    val activity = currentActivity?.get()
                    if (activity is FragmentActivity) {
                        showAppUpdateDialog(activity, NautilusAppUpdateType.REQUIRED)
                    }
                }
            }

            override fun onAppUpdateAvailable() {
                Plank.d("onAppUpdateAvailable:${currentActivity?.get().toString()}")
                val navigationListener =
                    currentActivity?.get() as? NautilusOnboardingNavigation.NautilusOnboardingNavigationListener
                if (navigationListener != null) {
                    navigationListener.showAppUpdateDialog(NautilusAppUpdateType.AVAILABLE)
                } else {
                    val activity = currentActivity?.get()
                    if (activity is FragmentActivity) {
                        showAppUpdateDialog(activity, NautilusAppUpdateType.AVAILABLE)
                    }
                }
            }

            override fun onApiProcessFailureCheckAppVersion(error: VersioningApiError) {
                Plank.d("onApiProcessFailureCheckAppVersion:${currentActivity?.get().toString()}")
                val navigationListener =
                    currentActivity?.get() as? NautilusOnboardingNavigation.NautilusOnboardingNavigationListener
                if (navigationListener != null) {
                    navigationListener.showUpdateCheckFailedDialog(error.errorMessage)
                } else {
                    val activity = currentActivity?.get()
                    if (activity is FragmentActivity) {
                        showUpdateCheckFailedDialog(activity, error.errorMessage)
                    }
                }
            }

            override fun onFailureCheckAppVersion(exception: Exception) {
                Plank.d("onFailureCheckAppVersion:${currentActivity?.get().toString()}")
                val navigationListener =
                    currentActivity?.get() as? NautilusOnboardingNavigation.NautilusOnboardingNavigationListener
                if (navigationListener != null) {
                    navigationListener.showUpdateCheckFailedDialog(exception.message)
                } else {
                    val activity = currentActivity?.get()
                    if (activity is FragmentActivity) {
                        showUpdateCheckFailedDialog(activity, exception.message)
                    }
                }
            }

        }

        // Follows the whole process rather than single activities: onStart fires when the first
        // activity becomes visible, onStop when the last one leaves.
        val applicationLifecycleObserver = (object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                Plank.d("onStart")
                // After a crypto failure the app is unavailable, so the version check, the
                // foreground analytics event and the device registration are all skipped.
                if (!appAvailable.get()) return
                // Skipped until one of the class's own version callbacks has run, so the version
                // check started in onNautilusInitialized is not repeated by this foreground check.
                if (initialVersionCheckFinished) NautilusVersioning.checkVersion(
                    foregroundVersioningCheckCallback
                )
                sendMoveAppForegroundEvent()
                // Device registration on a foreground start happens only after initialization
                // succeeded; onNautilusInitialized covers the first registration itself.
                if (isInitialized().get()) {
                    registerNotificationDevice()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                // Sent on every move to the background, including while appAvailable is false.
                NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.MoveAppBackground())
            }
        })

        val appStateActivityCallback = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            // Runs on every activity start, so the unavailable or restricted dialog comes back on
            // every screen the user reaches while its flag is set.
            override fun onActivityStarted(activity: Activity) {
                if (!appAvailable.get()) showAppUnavailableDialog(activity)
                if (sdkRestricted.get()) processNautilusIllegalState(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                Plank.d("onActivityResumed")
                // Clearing the previous reference only drops it; it is replaced on the next line
                // in any case.
                if (currentActivity?.get() != null) {
                    currentActivity?.clear()
                }
                currentActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                Plank.d("onActivityPaused")
                if (currentActivity?.get() != null) {
                    // The check against the same activity matters when activity A pauses after
                    // activity B has resumed, because clearing without it would drop B.
                    if (currentActivity?.get() == activity) {
                        currentActivity?.clear()
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                Plank.d("onActivityStopped")
                if (currentActivity?.get() != null) {
                    if (currentActivity?.get() == activity) {
                        currentActivity?.clear()
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                Plank.d("onActivityDestroyed")
                if (currentActivity?.get() != null) {
                    if (currentActivity?.get() == activity) {
                        currentActivity?.clear()
                    }
                }
            }
        }

        // Both observers close over the flags and the currentActivity field, which are set up
        // during construction, before onCreate runs.
        ProcessLifecycleOwner.get().lifecycle.addObserver(applicationLifecycleObserver)
        registerActivityLifecycleCallbacks(appStateActivityCallback)
        // self() can be used only from this point on.
        mSelf = this

        // Push payloads from DAISOMessagingService reach handleNautilusMessage through this
        // in-process broadcast. The receiver field is created when the object is constructed, so
        // it already exists here.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(daisoMessagingReceiver, IntentFilter(DAISOMessagingService.INTENT_DATA_NAME))

        NautilusWebHelper.setUrlHandler(object : NautilusUrlHandler {
            override fun launchUrl(
                context: Context,
                url: Uri,
                browseType: URLBrowseType
            ) {
                // The host decides the route. An exact match with NO_DATA_DAISO shows a sorry
                // dialog. A host matching the DATA_DAISO pattern opens the search route. Any other
                // host opens according to browseType. Both special hosts also record a
                // stock-search tap.
                if (url.host == Constants.NO_DATA_DAISO) {
                    NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapSearchStock())
                    // Without a current activity no dialog appears; the analytics event above is
                    // still sent.
                    currentActivity?.get()?.let {
                        DialogUtils.showExceptionDialog(
                            it,
                            it.getString(R.string.sorry),
                            it.getString(R.string.store_inventory_cannot_be_searched),
                            null
                        )
                    }
                } else if (url.host?.matches(Constants.DATA_DAISO.toRegex()) == true) {
                    NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapSearchStock())
                    // Navigates by route path and does not use currentActivity, so it runs even
                    // when no activity is resumed.
                    NautilusNavigation.navigate(CoreAppNavigation.SEARCH.path)
                } else {
                    // Every browse type opens through the current activity rather than the context
                    // argument, so nothing opens while no activity is resumed. Any browse type not
                    // listed is ignored.
                    currentActivity?.get()?.let {
                        when (browseType) {
                            URLBrowseType.EXTERNAL_APP -> {
                                it.startActivity(Intent(Intent.ACTION_VIEW, url))
                            }
                            URLBrowseType.CHROME_CUSTOM_TABS -> {
                                BrowserUtil.startExternalWebBrowser(it, url.toString())
                            }
                            URLBrowseType.WEB_VIEW -> {
                                val intent =
                                    NautilusInAppBrowserActivity.createIntentForWebPage(it, url)
                                it.startActivity(intent)
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        })
    }


    /**
     * Starts false and is set by each of the class's own version callbacks. Only then do
     * foreground starts begin their own checks.
     */
    private var initialVersionCheckFinished = false

    /**
     * Exposed through isInitialized; set true in onNautilusInitialized and false on failure.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Cleared only by a NautilusCryptoException. It is never set back to true in this class, so
     * the unavailable state lasts for the life of the process.
     */
    private val appAvailable = AtomicBoolean(true)
    /**
     * Set by a NautilusIllegalStateException. It is not reset in this class, so every later
     * activity start goes through processNautilusIllegalState again.
     */
    private val sdkRestricted = AtomicBoolean(false)
    /**
     * True only for the first MoveAppForeground event of the process; sendMoveAppForegroundEvent
     * sets it false after sending.
     */
    private var isStartApp = true

    /**
     * Failures of any other type only clear initialized, so no dialog appears and the foreground
     * observer keeps skipping device registration.
     */
    override fun onNautilusInitializeFailed(throwable: Throwable) {
        Plank.d("onNautilusInitializeFailed")
        // MA2 Initialize Failed callback
        initialized.set(false)
        if (throwable is NautilusCryptoException) {
            appAvailable.set(false)
            // Without a visible activity the dialog is shown from onActivityStarted instead
            currentActivity?.get()?.let {
                showAppUnavailableDialog(it)
            }
        } else if (throwable is NautilusIllegalStateException) {
            // Set here too, so a failure with no current activity restricts the later starts
            sdkRestricted.set(true)
            currentActivity?.get()?.let {
                processNautilusIllegalState(it)
            }
        }
    }

    /**
     * Sets the restricted flag and, when NautilusConfig is ready, activates it and reloads it if a
     * reload was requested. It then shows the restricted dialog, whose button runs
     * AppRestrictedCallback for that activity.
     */
    private fun processNautilusIllegalState(activity: Activity) {
        sdkRestricted.set(true)
        if (NautilusConfig.isReady()) {
            NautilusConfig.activate()
            if (AppSettings.needReloadConfig) {
                NautilusConfig.reload()
                // The flag is cleared straight after the reload so that the next restricted
                // activity start does not reload again.
                AppSettings.needReloadConfig = false
            }
        }
        showAppRestrictedDialog(
            activity,
            AppRestrictedCallback(activity)
        )
    }

    /**
     * Runs the post-initialization steps in order: view settings, config activation and optional
     * reload, the first version check, device registration, the optional JavaScript bridge, the
     * banner log flush and the OSS screen title.
     */
    override fun onNautilusInitialized() {
        Plank.d("onNautilusInitialized")
        // MA2 Initialized completed callback
        initialized.set(true)
        // runBlocking holds the calling thread until NautilusView.initialize completes, so the
        // config steps below run only after it.
        runBlocking { NautilusView.initialize() } // the view module's settings, read by the SDK screens

        NautilusConfig.activate()
        // custoMize clear old config info
        if (AppSettings.needReloadConfig) {
            NautilusConfig.reload()
            AppSettings.needReloadConfig = false
        }

        // The first check reports to this class's own callbacks, which set
        // initialVersionCheckFinished and so allow foreground checks to start.
        NautilusVersioning.checkVersion(this)
        registerNotificationDevice()
        // The bridge is added only when the config value is true. Its JavaScript name comes from
        // config and defaults to "AnalyticsInterface".
        if (NautilusConfig.getValueForKey("app_enable_inappbrowser_analytics_web_bridging", false).booleanValue!!) {
            NautilusWebHelper.addJavascriptInterface(
                NautilusAnalyticsJavaScriptInterface(
                    this,
                    NautilusConfig.getValueForKey("app_android_inappbrowser_analytics_js_interface_name", "AnalyticsInterface").stringValue!!
                )
            )
        }

        NautilusBanner.flushBannerActionLog(BannerLogResponseListener())

        // OSSライセンスにタイトルを設定
        val ossLicensesScreenTitle =
            NautilusConfig.getValueForKey("app_oss_licenses_screen_title", "").stringValue

        // Both null and empty titles leave the OSS licence screen's title unchanged.
        if (!ossLicensesScreenTitle.isNullOrEmpty()) {
            OssLicensesMenuActivity.setActivityTitle(ossLicensesScreenTitle)
        }
    }

    /**
     * Chooses how to register by API level and permission. On API 33 or above with notification
     * permission, and on every level below 33, a registration worker is queued. On API 33 or above
     * without permission, NautilusNotification registers directly with
     * RegistrationResponseListener.
     */
    private fun registerNotificationDevice() {
        // service process の API call 準備
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            NautilusNotificationHandler.hasNotificationPermission(this)
        ) {
            NautilusMessagingWorkerManager.enqueueRegistrationWorker(this)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NautilusNotification.registerNotificationDevice(
                RegistrationResponseListener()
            )
        } else {
            NautilusMessagingWorkerManager.enqueueRegistrationWorker(this)
        }
    }

    /**
     * Restarts the app from its launcher intent in a new task after finishing and removing the
     * current activity's task. If the package has no launch intent, nothing happens and the
     * activity stays.
     */
    override fun onActivityForceRestart(activity: Activity) {
        val restartIntent = applicationContext.packageManager
            .getLaunchIntentForPackage(applicationContext.packageName)
        if (restartIntent != null) {
            // setFlags replaces any flags already on the launch intent with NEW_TASK alone.
            // NEW_TASK is needed because the activity is started from the application context.
            restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.finishAndRemoveTask()
            startActivity(restartIntent)
        }
    }

    // override NotificationIntentProvider
    override fun provideIntent(
        command: String, pushId: String?,
        pushIdType: String?,
        pushTitle: String?
    ): Intent {
        // The push details are kept in AppSettings rather than as intent extras, so the intent
        // carries only the launch marker. A later notification overwrites the details of an
        // earlier one.
        AppSettings.appLaunchPushCommand = command
        AppSettings.appLaunchPushId = pushId
        AppSettings.appLaunchPushIdType = pushIdType
        AppSettings.appLaunchPushTitle = pushTitle

        return Intent(this, SplashActivity::class.java).apply {
            putExtra(INTENT_NOTIFICATION_LAUNCH_KEY, true)
            // CLEAR_TOP together with NEW_TASK lets the intent start from a non-activity context
            // and clear any activities above an existing SplashActivity.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    // override NautilusVersioning.Callback
    override fun onNoUpdateAvailable() {
        Plank.d("onNoUpdateAvailable")
        initialVersionCheckFinished = true
        // Onboarding starts only when no update is reported; the update and failure results show a
        // dialog instead.
        executeOnboarding()
    }

    override fun onAppUpdateRequired() {
        Plank.d("onAppUpdateRequired")
        initialVersionCheckFinished = true
        showAppUpdateDialog(NautilusAppUpdateType.REQUIRED)
    }

    override fun onAppUpdateAvailable() {
        Plank.d("onAppUpdateAvailable")
        initialVersionCheckFinished = true
        showAppUpdateDialog(NautilusAppUpdateType.AVAILABLE)
    }

    override fun onApiProcessFailureCheckAppVersion(error: VersioningApiError) {
        Plank.d("onApiProcessFailureCheckAppVersion")
        initialVersionCheckFinished = true
        showUpdateCheckFailedDialog(error.errorMessage)
    }

    override fun onFailureCheckAppVersion(exception: Exception) {
        Plank.d("onFailureCheckAppVersion")
        initialVersionCheckFinished = true
        showUpdateCheckFailedDialog(exception.message)
    }

    /**
     * Overload with no activity, used by the first check. The FragmentActivity overload is used by
     * the foreground callback.
     */
    private fun showAppUpdateDialog(type: NautilusAppUpdateType) {
        Plank.d("showAppUpdateDialog")
        NautilusOnboardingNavigation.showAppUpdateDialog(type)
    }

    private fun executeOnboarding() {
        NautilusOnboardingNavigation.startOnboarding()
    }

    private fun showUpdateCheckFailedDialog(errorMessage: String?) {
        NautilusOnboardingNavigation.showUpdateCheckFailedDialog(errorMessage)
    }

    /**
     * Ignores broadcasts that have no RemoteMessage extra; any other broadcast becomes one
     * notification.
     */
    private val daisoMessagingReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val data:RemoteMessage? = intent?.extras?.get(DAISOMessagingService.REMOTE_MESSAGE) as RemoteMessage?
            data?.let {
                handleNautilusMessage(this@MAApplication, data)
            }
        }
    }

    /**
     * Builds and posts a notification from the message's data map. A missing command becomes an
     * empty string, missing title and message show as empty text, and a missing push_id,
     * push_id_type or title is stored as null.
     */
    private fun handleNautilusMessage(context: Context, nautilusMessage: RemoteMessage) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val intent = provideIntent(
            nautilusMessage.data[DAISOMessagingService.COMMAND_TRANS].orEmpty(),
            nautilusMessage.data["push_id"],
            nautilusMessage.data["push_id_type"],
            nautilusMessage.data["title"]
        )
        // The request code comes from the current time truncated to Int, so notifications posted
        // at different milliseconds get separate PendingIntents. FLAG_IMMUTABLE keeps the intent
        // from being changed by whoever fires it.
        val pendingIntent = PendingIntent.getActivity(
            context, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_IMMUTABLE,
        )

        // The channel id is fixed, so every notification from this path goes to that one channel.
        var builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "__nautilus_notification_channel")
                .setSmallIcon(R.drawable.ma2_push_notification_icon_small)
                .setLargeIcon(getBitmapFromVectorDrawable(this, R.mipmap.ic_launcher_round))
                .setContentTitle(nautilusMessage.data["title"].orEmpty())
                .setContentText(nautilusMessage.data["message"].orEmpty())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        val notification = builder.build()
        // The notification id also comes from the time truncated to Int, so a new notification
        // sits beside earlier ones instead of replacing them. It is read separately from the
        // request code above, so the two values can differ.
        notificationManager.notify(System.currentTimeMillis().toInt(), notification)
    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap at its intrinsic size. For example, a 192 by
     * 192 icon gives a 192 by 192 bitmap, and setBounds stretches the drawing over the whole
     * canvas. The drawable must exist and have a positive intrinsic width and height for
     * createBitmap to succeed.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
        var drawable = ContextCompat.getDrawable(context, drawableId)
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Registers app screens with the routers: a QR reader activity for stamp cards, then four
     * route handlers plus HOME. NOTICE supplies both an activity intent and a fragment. COMMUNITY
     * and STORE return a null intent and supply only a fragment. SEARCH supplies only an activity
     * and adds no destination to the navigation graph.
     */
    private fun addRoutesFromApp() {
        NautilusStampCardUI.getRouter().register(
            NautilusStampCardScreenType.QR_CODE_READER,
            BasicCodeReaderActivity::class.java
        )
        NautilusNavigation.register(CoreAppNavigation.HOME.path, HomeRouteHandler())
        NautilusNavigation.register(
            CoreAppNavigation.NOTICE.path,
            object : NautilusNavigation.Handler {
                override fun createIntent(context: Context, parameters: Map<String, String?>): Intent? {
                    return CommonContentListPagerActivity.createIntent(context)
                }

                override fun createFragment(parameters: Map<String, String?>): Fragment? {
                    return CommonContentListPagerFragment.newInstance()
                }

                override fun addFragmentDestination(
                    navGraphBuilder: NavGraphBuilder,
                    destId: Int
                ) {
                    // Adds a fragment destination with the given id, so this route can be shown
                    // inside a nav-graph host as well as through its own activity.
                    navGraphBuilder.destination(
                        FragmentNavigatorDestinationBuilder(
                            navGraphBuilder.provider.getNavigator(
                                FragmentNavigator::class.java
                            )
                            , destId
                            , CommonContentListPagerFragment::class
                        )
                    )
                }
            }
        )

        NautilusNavigation.register(
            CoreAppNavigation.COMMUNITY.path,
            object : NautilusNavigation.Handler {
                override fun createIntent(context: Context, parameters: Map<String, String?>): Intent? {
                    return null
                }

                override fun createFragment(parameters: Map<String, String?>): Fragment? {
                    return CommunityFragment.newInstance()
                }

                override fun addFragmentDestination(
                    navGraphBuilder: NavGraphBuilder,
                    destId: Int
                ) {
                    navGraphBuilder.destination(
                        FragmentNavigatorDestinationBuilder(
                            navGraphBuilder.provider.getNavigator(
                                FragmentNavigator::class.java
                            )
                            , destId
                            , CommunityFragment::class
                        )
                    )
                }
            }
        )

        NautilusNavigation.register(
            CoreAppNavigation.STORE.path,
            object : NautilusNavigation.Handler {
                override fun createIntent(
                    context: Context,
                    parameters: Map<String, String?>
                ): Intent? {
                    return null
                }

                override fun createFragment(parameters: Map<String, String?>): Fragment? {
                    return StoreFragment.newInstance()
                }

                override fun addFragmentDestination(
                    navGraphBuilder: NavGraphBuilder,
                    destId: Int
                ) {
                    navGraphBuilder.destination(
                        FragmentNavigatorDestinationBuilder(
                            navGraphBuilder.provider.getNavigator(
                                FragmentNavigator::class.java
                            )
                            , destId
                            , StoreFragment::class
                        )
                    )
                }

            }
        )

        NautilusNavigation.register(
            CoreAppNavigation.SEARCH.path,
            object : NautilusNavigation.Handler {
                override fun createIntent(
                    context: Context,
                    parameters: Map<String, String?>
                ): Intent? {
                    return SearchActivity.createIntent(context)
                }

                override fun createFragment(parameters: Map<String, String?>): Fragment? {
                    return null
                }

                override fun addFragmentDestination(
                    navGraphBuilder: NavGraphBuilder,
                    destId: Int
                ) {
                }
            }
        )
    }

    /**
     * Empty in-app message hooks required by NautilusMessagingEventListener; every in-app message
     * event is ignored here.
     */
    override fun beforeDisplayInAppMessage(messageId: Int?) {}

    override fun onClickActionButtonInAppMessage(messageId: Int?, buttonId: Int) {}

    override fun afterDisplayInAppMessage(messageId: Int?) {}

    override fun beforeCloseInAppMessage(messageId: Int?) {}

    override fun afterCloseInAppMessage(messageId: Int?) {}

    override fun onClickCloseButtonInAppMessage(messageId: Int?) {}

    /**
     * Returns the live AtomicBoolean, so callers see later changes and could also set it.
     */
    fun isInitialized(): AtomicBoolean {
        return initialized
    }

    /**
     * Builds the foreground event from the launch data in AppSettings. For example, a URL_SCHEME
     * launch gives trigger URL_SCHEME, the launch URL as a string and a null push command. The
     * push id and title are passed whatever the launch type.
     */
    private fun sendMoveAppForegroundEvent() {
        val trigger = when (AppSettings.appLaunchType) {
            AppSettings.AppLaunchType.PUSH_NOTIFICATION -> NautilusBasicAnalyticsEvent.StartupTrigger.PUSH_NOTIFICATION
            AppSettings.AppLaunchType.URL_SCHEME -> NautilusBasicAnalyticsEvent.StartupTrigger.URL_SCHEME
            else -> NautilusBasicAnalyticsEvent.StartupTrigger.OTHER
        }

        val pushMessageId = AppSettings.appLaunchPushId
        val pushMessageTitle = AppSettings.appLaunchPushTitle

        // The push command is reported only for PUSH_NOTIFICATION launches; any other launch type
        // gives null.
        val pushNotificationCommand = if (AppSettings.appLaunchType == AppSettings.AppLaunchType.PUSH_NOTIFICATION) {
            AppSettings.appLaunchPushCommand
        } else {
            null
        }
        val url = if (AppSettings.appLaunchType == AppSettings.AppLaunchType.URL_SCHEME) {
            AppSettings.appLaunchUrl?.toString()
        } else {
            null
        }
        // Any running state other than INITIAL_LAUNCH or VERSION_UP is reported as USUALLY_LAUNCH.
        val state = when (AppSettings.runningState) {
            AppRunningState.INITIAL_LAUNCH -> NautilusBasicAnalyticsEvent.StartupState.INITIAL_LAUNCH
            AppRunningState.VERSION_UP -> NautilusBasicAnalyticsEvent.StartupState.UPGRADED_LAUNCH
            else -> NautilusBasicAnalyticsEvent.StartupState.USUALLY_LAUNCH
        }

        NautilusAnalytics.sendEvent(
            NautilusBasicAnalyticsEvent.MoveAppForeground(
                trigger,
                pushMessageId,
                pushMessageTitle,
                pushNotificationCommand,
                url,
                state,
                isStartApp
            )
        )

        isStartApp = false
    }

    /**
     * Dismissing this dialog also finishes its host activity. As a nested class with a no-argument
     * constructor, it can be recreated by the fragment manager.
     */
    class UpdateFailedDialogFragment : NautilusErrorDialogFragment(){
        override fun dismiss() {
            super.dismiss()
            requireActivity().finish()
        }
    }

    /**
     * A null message gives the fixed text; otherwise the message is added after a colon. The
     * dialog is shown under the tag UPDATE_CHECK_FAILED.
     */
    private fun showUpdateCheckFailedDialog(activity: FragmentActivity, errorMessage: String?) {
        val message = when (errorMessage) {
            null -> "アプリのアップデートチェックに失敗しました\nしばらく経ってからもう一度アプリを起動してください"
            else -> "アプリのアップデートチェックに失敗しました:$errorMessage\nしばらく経ってからもう一度アプリを起動してください"
        }

        UpdateFailedDialogFragment().buildNautilusErrorDialogFragment(
            "アップデートチェック失敗",
            message,
            "アプリを終了する"
        )
            .show(activity.supportFragmentManager, "UPDATE_CHECK_FAILED")
    }

    /**
     * Any update type other than REQUIRED or AVAILABLE shows nothing.
     */
    private fun showAppUpdateDialog(activity: FragmentActivity, type: NautilusAppUpdateType) {
        when (type) {
            NautilusAppUpdateType.REQUIRED -> {
                AppSettings.showUpdateRequiredDialog(activity)
            }

            NautilusAppUpdateType.AVAILABLE -> {
                AppSettings.showUpdateAvailableDialog(
                    activity,
                    AppUpdateAvailableDialogListener(activity)
                )
            }

            else -> {
                // nothing to do.
            }
        }
    }

    /**
     * Runs on the activity's UI thread, so callers on any thread can use it. The dialog cannot be
     * cancelled.
     */
    private fun showAppUnavailableDialog(activity: Activity) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle(R.string.ma2_app_unavailable_error_dialog_title)
                .setMessage(R.string.ma2_app_unavailable_error_dialog_message)
                .setPositiveButton(R.string.ma2_app_unavailable_error_dialog_button) { dialog, _ ->
                    dialog.dismiss()
                    // The button only moves the task to the back; the activity is not finished, so
                    // the dialog returns on the next activity start.
                    activity.moveTaskToBack(true)
                }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Non-cancellable dialog that runs the callback after it is dismissed, on the activity's UI
     * thread.
     */
    private fun showAppRestrictedDialog(
        activity: Activity,
        callback: () -> Unit,
    ) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                .setTitle(R.string.ma2_app_restricted_error_dialog_title)
                .setMessage(R.string.ma2_app_restricted_error_dialog_message)
                .setPositiveButton(R.string.ma2_app_restricted_error_dialog_button) { dialog, _ ->
                    dialog.dismiss()
                    callback()
                }
                .setCancelable(false)
                .show()
        }
    }
}
