package com.seldedex.ma2.navigation

import com.seldedex.ma2.app.MAApplication
import com.seldedex.ma2.appnavigation.NautilusOnboardingNavigation

/**
 * Hands the onboarding this app's screen for each running state (NautilusOnboardingNavigationExt.kt).
 */
fun MAApplication.addOnboardingNavigation() {
    NautilusOnboardingNavigation.setNavigation { NautilusOnboardingNavigation.navigate(it) }
}
