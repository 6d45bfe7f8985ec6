package com.seldedex.ma2.app

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.seldedex.ma2.R
import com.seldedex.ma2.appnavigation.NautilusAppUpdateType
import com.seldedex.ma2.appnavigation.NautilusOnboardingNavigation
import com.seldedex.ma2.apputil.AppSettings
import com.seldedex.ma2.view.buildNautilusErrorDialogFragment

/**
 * The launcher. It records how the app was launched and waits for the start's version check,
 * whose outcome comes back through [NautilusOnboardingNavigation] (a dialog here, or the next screen).
 */
class SplashActivity : AppCompatActivity(), NautilusOnboardingNavigation.NautilusOnboardingNavigationListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageView(this).apply { setImageResource(R.mipmap.ic_launcher_round) })

        // The push details themselves were stored by MAApplication.provideIntent.
        val url = intent.data
        AppSettings.appLaunchType = when {
            intent.getBooleanExtra(MAApplication.INTENT_NOTIFICATION_LAUNCH_KEY, false) -> AppSettings.AppLaunchType.PUSH_NOTIFICATION
            url != null -> AppSettings.AppLaunchType.URL_SCHEME
            else -> null
        }
        AppSettings.appLaunchUrl = url

        // A launch into a process that has already been through the start goes on at once.
        if (NautilusOnboardingNavigation.isStarted) NautilusOnboardingNavigation.startOnboarding()
    }

    override fun showAppUpdateDialog(type: NautilusAppUpdateType) {
        when (type) {
            NautilusAppUpdateType.REQUIRED -> AppSettings.showUpdateRequiredDialog(this)
            NautilusAppUpdateType.AVAILABLE -> AppSettings.showUpdateAvailableDialog(this, AppUpdateAvailableDialogListener(this))
            else -> {}
        }
    }

    override fun showUpdateCheckFailedDialog(errorMessage: String?) {
        MAApplication.UpdateFailedDialogFragment().buildNautilusErrorDialogFragment(
            getString(R.string.update_check_failed_title),
            getString(R.string.update_check_failed_message, errorMessage?.let { ":$it" }.orEmpty()),
            getString(R.string.update_check_failed_button)
        ).show(supportFragmentManager, "UPDATE_CHECK_FAILED")
    }
}
