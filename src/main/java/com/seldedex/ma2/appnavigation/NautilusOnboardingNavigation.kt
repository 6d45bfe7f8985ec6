package com.seldedex.ma2.appnavigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.seldedex.ma2.app.OthersPageUrl
import com.seldedex.ma2.apputil.AppRunningState
import com.seldedex.ma2.apputil.AppSettings
import com.seldedex.ma2.introduction.view.IntroductionActivity
import com.seldedex.ma2.messaging.NautilusMessaging
import com.seldedex.ma2.navigation.CoreAppNavigation
import com.seldedex.ma2.navigation.NautilusOnboardingNavigationAdapter
import com.seldedex.ma2.userinfo.view.UserAttributeActivity
import com.seldedex.ma2.view.in_app_browser.NautilusInAppBrowserActivity

enum class NautilusAppUpdateType {
    REQUIRED,
    AVAILABLE,
    NONE,
}

/**
 * The screens between the start and the main screen, chosen by [AppSettings.runningState]. Works on
 * the activity that [NautilusNavigation] sees as current.
 */
object NautilusOnboardingNavigation {

    /**
     * An onboarding screen that shows the outcome of the version check itself. It is finished when
     * the onboarding moves on from it.
     */
    interface NautilusOnboardingNavigationListener {
        fun showAppUpdateDialog(type: NautilusAppUpdateType)
        fun showUpdateCheckFailedDialog(errorMessage: String?)
    }

    private var navigation: ((AppRunningState) -> Intent?)? = null

    /** True once this process has started the onboarding, so a later splash goes on at once. */
    var isStarted = false
        private set

    /** The app's choice of screen for each running state; null means the main screen. */
    fun setNavigation(navigation: (AppRunningState) -> Intent?) {
        this.navigation = navigation
        isStarted = false
    }

    /**
     * Opens the screen for the running state, or the main screen (the state becomes NORMAL_LAUNCH)
     * when there is none.
     */
    fun startOnboarding() {
        // Started also when no activity is in front (a process woken by a push message): the
        // splash that opens later goes on at once.
        isStarted = true
        val activity = NautilusNavigation.currentActivity ?: return
        val intent = navigation?.invoke(AppSettings.runningState)
        if (intent != null) {
            activity.startActivity(intent)
        } else {
            AppSettings.runningState = AppRunningState.NORMAL_LAUNCH
            NautilusNavigation.navigate(CoreAppNavigation.HOME.path)
            // A push launch goes on to the message's transition (its cmd_trans) once the next
            // screen is resumed: the app's transitions work on the resumed activity.
            if (AppSettings.appLaunchType == AppSettings.AppLaunchType.PUSH_NOTIFICATION) {
                AppSettings.appLaunchPushCommand?.takeIf { it.isNotEmpty() }?.let { transactOnNextResume(activity, it) }
            }
        }
        if (activity is NautilusOnboardingNavigationListener) activity.finish()
    }

    private fun transactOnNextResume(from: Activity, transition: String) {
        from.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (activity === from) return
                activity.application.unregisterActivityLifecycleCallbacks(this)
                NautilusMessaging.transact(transition)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun showAppUpdateDialog(type: NautilusAppUpdateType) {
        (NautilusNavigation.currentActivity as? NautilusOnboardingNavigationListener)?.showAppUpdateDialog(type)
    }

    fun showUpdateCheckFailedDialog(errorMessage: String?) {
        (NautilusNavigation.currentActivity as? NautilusOnboardingNavigationListener)?.showUpdateCheckFailedDialog(errorMessage)
    }

    fun navigateIntroduction(): Intent? =
        NautilusNavigation.currentActivity?.let { NautilusOnboardingNavigationAdapter.Introduction.createIntent(it, emptyMap()) }

    fun navigateRegistration(): Intent? =
        NautilusNavigation.currentActivity?.let { NautilusOnboardingNavigationAdapter.Registration.createIntent(it, emptyMap()) }

    /** The queries go to the screen as extras. */
    fun introductionCreateIntent(context: Activity, queries: Map<String, String>): Intent =
        Intent(context, IntroductionActivity::class.java).withQueries(queries)

    /** The terms of use page in the in-app browser. */
    fun termsOfUseCreateIntent(context: Activity, queries: Map<String, String>): Intent =
        NautilusInAppBrowserActivity.createIntentForWebPage(context, Uri.parse(OthersPageUrl.kDaisoTermUrl))
            .withQueries(queries)

    fun registrationCreateIntent(context: Activity, queries: Map<String, String>): Intent =
        Intent(context, UserAttributeActivity::class.java).withQueries(queries)

    private fun Intent.withQueries(queries: Map<String, String>) =
        apply { queries.forEach { (name, value) -> putExtra(name, value) } }
}
