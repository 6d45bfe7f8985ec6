/*
 * Wraps the three onboarding screens as sealed objects, each holding a function that builds the
 * screen's Intent from an Activity and a query map by delegating to NautilusOnboardingNavigation.
 */
package com.seldedex.ma2.navigation

import android.app.Activity
import android.content.Intent
import com.seldedex.ma2.appnavigation.NautilusOnboardingNavigation

/**
 * Storing the factory as a constructor property lets callers pick a screen object and call
 * createIntent without knowing which NautilusOnboardingNavigation method sits behind it.
 */
sealed class NautilusOnboardingNavigationAdapter(
    val createIntent: (
        context: Activity,
        queries: Map<String, String>,
    ) -> Intent,
) {

    object Introduction : NautilusOnboardingNavigationAdapter(
        createIntent = { context, queries ->
            NautilusOnboardingNavigation.introductionCreateIntent(context, queries)
        }
    )
    object TermsOfUse : NautilusOnboardingNavigationAdapter(
        createIntent = { context, queries ->
            NautilusOnboardingNavigation.termsOfUseCreateIntent(context, queries)
        }
    )
    object Registration : NautilusOnboardingNavigationAdapter(
        createIntent = { context, queries ->
            NautilusOnboardingNavigation.registrationCreateIntent(context, queries)
        }
    )
}
