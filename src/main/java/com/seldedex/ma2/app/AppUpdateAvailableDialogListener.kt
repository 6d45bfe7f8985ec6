package com.seldedex.ma2.app

import androidx.fragment.app.FragmentActivity
import com.seldedex.ma2.appnavigation.NautilusOnboardingNavigation
import com.seldedex.ma2.apputil.AppSettings

/**
 * Declining the update goes on with the onboarding when the dialog sits on an onboarding screen;
 * going to the store closes the app's screens.
 */
class AppUpdateAvailableDialogListener(private val activity: FragmentActivity) : AppSettings.UpdateAvailableDialogListener {
    override fun onCancel() {
        if (activity is NautilusOnboardingNavigation.NautilusOnboardingNavigationListener) {
            NautilusOnboardingNavigation.startOnboarding()
        }
    }

    override fun onOpenStorePage() {
        activity.finishAffinity()
    }
}
