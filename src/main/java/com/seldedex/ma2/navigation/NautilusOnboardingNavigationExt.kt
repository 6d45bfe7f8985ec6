/*
 * Picks the next onboarding screen from the app's current running state and returns its Intent, or
 * null when no onboarding step follows.
 */
package com.seldedex.ma2.navigation

import android.content.Intent
import com.seldedex.ma2.appnavigation.NautilusOnboardingNavigation
import com.seldedex.ma2.apputil.AppRunningState

/**
 * The when is used as an expression, so a new AppRunningState constant will not compile until it
 * is given a branch here.
 */
fun NautilusOnboardingNavigation.navigate(state: AppRunningState): Intent? {
    return when (state) {
        AppRunningState.INITIAL_LAUNCH -> navigateIntroduction()
        AppRunningState.INTRODUCTION_SHOWING -> navigateRegistration()
        // Terms of use, registration, normal and version-up launches, and the custom entries all
        // lead to no onboarding screen.
        AppRunningState.TERMS_OF_USE_SHOWING -> null
        AppRunningState.MEMBER_REGISTRATION_SHOWING -> null
        AppRunningState.NORMAL_LAUNCH -> null
        AppRunningState.VERSION_UP -> null
        AppRunningState.CUSTOM_INITIAL_ENTRY_1 -> null
        AppRunningState.CUSTOM_INITIAL_ENTRY_2 -> null
        AppRunningState.CUSTOM_VERSION_UP_ENTRY_1 -> null
        AppRunningState.CUSTOM_VERSION_UP_ENTRY_2 -> null
    }
}
