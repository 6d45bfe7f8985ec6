package com.seldedex.ma2.apputil

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.seldedex.ma2.config.NautilusConfig
import com.seldedex.ma2.core.DevelopmentEnvironment
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.NautilusCore

/**
 * Members of NautilusCore that are not declared here are forwarded to NautilusApp.
 */
object AppSettings: NautilusCore by NautilusApp {
    /** key for storing latest app version */
    private val KEY_LATEST_APP_VERSION = AppSettings::class.java.canonicalName  + ".LATEST_APP_VERSION"

    /** key for storing app running state */
    private val KEY_APP_RUNNING_STATE = AppSettings::class.java.canonicalName + ".APP_RUNNING_STATE"
    /** key for storing the reload required flag */
    private val KEY_NEED_RELOAD_CONFIG = AppSettings::class.java.canonicalName + ".NEED_RELOAD_CONFIG"

    enum class AppLaunchType {
        PUSH_NOTIFICATION,
        URL_SCHEME;
    }

    /**
     * Launch details are held in memory only, are never written to cryptographyUtil, and are lost
     * when the process restarts.
     */
    var appLaunchType : AppLaunchType? = null
    var appLaunchPushTitle : String? = null
    var appLaunchPushCommand : String? = null
    var appLaunchPushId : String? = null
    var appLaunchPushIdType : String? = null
    var appLaunchUrl : Uri? = null

    /** get latest app version */
    val latestAppVersion : String? get()  {
        // Reads made before prepare() has initialized storage return null instead of throwing.
        return try {
            cryptographyUtil.load(KEY_LATEST_APP_VERSION)
        } catch (error: UninitializedPropertyAccessException) {
            null
        }
    }

    /**
     * Get or Set the running state of the application.
     */
    var runningState: AppRunningState
        get() = loadRunningState()
        set(value) {
            saveRunningState(value)
        }

    /**
     * Get or Set if the configuration file should be reloaded.
     */
    var needReloadConfig: Boolean
        get() = cryptographyUtil.getRawBoolean(KEY_NEED_RELOAD_CONFIG, false)
        set(value) = cryptographyUtil.putRawBoolean(KEY_NEED_RELOAD_CONFIG, value)

    val defaultDevelopmentEnvironment: DevelopmentEnvironment? get() {
        return getDefaultDeploymentEnvironment()
    }

    /**
     * preparation for Nautilus
     */
    fun prepare(context: Context) {
        // set up cryptographyUtil
        cryptographyUtil.initialize(context)

        // if the running app version is different from previous one,
        // configuration file must be reloaded.
        val applicationVersionName = getVersionName(context)
        // Must run before saveLatestAppVersion, because it compares against the previously stored
        // version; saving first would make the two always equal.
        checkReloadConfig(applicationVersionName)

        // save running app version
        saveLatestAppVersion(applicationVersionName)
    }

    /**
     * Check whether configuration file must be reloaded or not
     * @param applicationVersionName using version information
     * @note when the running app version is different from previous one, configuration file should be reloaded for the latest version.
     */
    private fun checkReloadConfig(applicationVersionName: String?){
        // A null version name leaves the stored reload flag unchanged.
        if(applicationVersionName != null) {
            val isReloadFlag = cryptographyUtil.getRawBoolean(KEY_NEED_RELOAD_CONFIG, false)
            val latestAppVersion = latestAppVersion
            // With a stored version, the flag is recomputed, e.g. stored "1.2.0" and running
            // "1.3.0" gives true, while running "1.2.0" gives false even if the flag was true.
            // With no stored version, as on first launch, the existing flag is kept.
            val needReload = latestAppVersion?.let {
                // check the version is different or not
                latestAppVersion != applicationVersionName
            } ?: isReloadFlag
            cryptographyUtil.putRawBoolean(KEY_NEED_RELOAD_CONFIG, needReload)
        }
    }

    /**
     * Save runnning app version
     * @param applicationVersionName using version information
     */
    private fun saveLatestAppVersion(applicationVersionName: String?) {
        // A null version is not saved, so the previous stored version remains for the next
        // comparison.
        applicationVersionName?.let {
            cryptographyUtil.save(KEY_LATEST_APP_VERSION, applicationVersionName)
        }
    }

    /**
     * Get the application version.
     */
    private fun getVersionName(context: Context): String? {
        // Returns null if the package lookup fails.
        return try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    /**
     * Open Google Play Store application detail page.
     * @param context using Android Context
     */
    fun openStorePage(context: Context) {
        val packageName = context.packageName
        try {
            val uri = Uri.parse(String.format(MARKET_DETAIL_URI, packageName))
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (ex: ActivityNotFoundException) {
            val uri = Uri.parse(String.format(GOOGLE_PLAY_DETAIL_URL, packageName))
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Show application update request dialogo and open app in Google Play Store.
     * @param activity using Android Activity
     */
    fun showUpdateRequiredDialog(activity: Activity) {
        // Safe to call from any thread, since the dialog is built and shown on the UI thread.
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                    .setMessage(NautilusConfig.getValueForKey("app_update_required_message", "アプリが更新されています。アプリを引き続きご利用するには、アプリの更新が必要です。").stringValue)
                    .setPositiveButton(NautilusConfig.getValueForKey("app_update_via_store_button", "更新する").stringValue) { _, _ -> openStorePage(activity)}
                    .create()
                    .apply {
                        // The back key and outside taps cannot dismiss it, so the update button is
                        // the only way out.
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                    }
                    .show()
        }
    }

    interface UpdateAvailableDialogListener {
        fun onCancel()
        fun onOpenStorePage()
    }

    /**
     * Show application update available dialogo and open app in Google Play Store.
     * @param activity using Android Activity
     * @param listener callback listener
     */
    fun showUpdateAvailableDialog(activity: Activity, listener: UpdateAvailableDialogListener? = null) {
        activity.runOnUiThread {
            AlertDialog.Builder(activity)
                    .setMessage(NautilusConfig.getValueForKey("app_update_available_message", "アプリが更新されています。ストアからアプリの更新をしますか？").stringValue)
                    .setPositiveButton(NautilusConfig.getValueForKey("app_update_via_store_button", "更新する").stringValue) { _, _ ->
                        listener?.onOpenStorePage()
                        // The listener is notified before the store is opened.
                        openStorePage(activity)
                    }
                    .setNegativeButton(NautilusConfig.getValueForKey("app_update_cancel", "更新しない").stringValue) { _, _ ->
                        listener?.onCancel()
                    }
                    .setOnCancelListener {
                        // Dismissal by back key or outside tap is reported the same as the
                        // negative button.
                        listener?.onCancel()
                    }
                    .show()
        }
    }

    /**
     * %s is replaced by the package name.
     */
    private const val GOOGLE_PLAY_DETAIL_URL = "https://play.google.com/store/apps/details?id=%s" // https://play.google.com/store/apps/details?id=<package_name>
    private const val MARKET_DETAIL_URI = "market://details?id=%s" // market://details?id=<package_name>

    private fun saveRunningState(appRunningState: AppRunningState) {
        // Stored as progressValue and mapped back through fromProgressValue on load.
        cryptographyUtil.save(KEY_APP_RUNNING_STATE, appRunningState.progressValue)
    }

    private fun loadRunningState(): AppRunningState {
        return cryptographyUtil.load(KEY_APP_RUNNING_STATE).let {
            AppRunningState.fromProgressValue(it)
        }
    }
}
