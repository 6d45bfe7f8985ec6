/*
 * Covers the start from SplashActivity under several server answers and failures: the first run's
 * route, how the launch type is recorded, the update dialogs, the failure dialogs and the whole
 * onboarding. splash builds the activity with an intent, the launcher's by default, and settles so
 * the version check and other server calls can finish. next then opens what the splash started.
 * Tests that need another server answer run inside using with serverWith, which copies the stub
 * data to a temporary directory and replaces one file.
 */
package com.seldedex.ma2.app

import com.seldedex.ma2.*
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.amplitude.android.Amplitude
import com.seldedex.ma2.R
import com.seldedex.ma2.apputil.AppRunningState
import com.seldedex.ma2.apputil.AppSettings
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.NautilusAppConfig
import com.seldedex.ma2.core.NautilusIllegalStateException
import com.seldedex.ma2.databinding.ActivityUserAttributeBinding
import com.seldedex.ma2.introduction.view.IntroductionActivity
import com.seldedex.ma2.stubs.ShadowFirebaseAnalytics
import com.seldedex.ma2.stubs.server.StubServer
import com.seldedex.ma2.userinfo.view.UserAttributeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The start through MAApplication, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication() as MAApplication

    private fun splash(intent: Intent = Intent(app, SplashActivity::class.java)) =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().also { settle() }

    /**
     * Casts to the platform AlertDialog. The failed-check dialog is an androidx dialog inside a
     * fragment, so that test reads it through the fragment instead.
     */
    private fun latestAlert() = ShadowAlertDialog.getLatestDialog() as AlertDialog

    @Test
    fun firstLaunchGoesFromTheSplashToTheIntroductionAndRecordsHowTheAppWasLaunched() {
        splash()
        assertTrue(next() is IntroductionActivity)
        // A start from the launcher intent records no launch type.
        assertEquals(null, AppSettings.appLaunchType)
        assertEquals("1.0.1", AppSettings.latestAppVersion)
        // Saves another version through cryptographyUtil under a key built from AppSettings' class
        // name, then prepares again, so the stored version and the current one differ.
        AppSettings.cryptographyUtil.save(AppSettings::class.java.canonicalName + ".LATEST_APP_VERSION", "1.0.0")
        AppSettings.prepare(app)
        assertTrue("another stored version reloads the config", AppSettings.needReloadConfig)

        // The BROWSABLE category makes this the intent a browser sends for a link, so
        // resolveActivity tests the manifest's filter for this scheme.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("com.seldedex.ma2://content:12")).addCategory(Intent.CATEGORY_BROWSABLE)
        val launcher = app.packageManager.resolveActivity(view, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, launcher.name)
        // The resolved class is set on the intent so that buildActivity starts the activity the
        // filter chose.
        splash(view.setClassName(app, launcher.name))
        assertEquals(AppSettings.AppLaunchType.URL_SCHEME, AppSettings.appLaunchType)
        assertEquals("com.seldedex.ma2://content:12", AppSettings.appLaunchUrl.toString())

        // provideIntent with push id 77 gives a push launch, and that id is expected to be stored.
        splash(app.provideIntent("top", "77", "1", "title"))
        assertEquals(AppSettings.AppLaunchType.PUSH_NOTIFICATION, AppSettings.appLaunchType)
        assertEquals("77", AppSettings.appLaunchPushId)
    }

    @Test
    fun requiredUpdateShowsTheDialogThatOnlyLeadsToTheStore() = using(serverWith("app-version.json",
        """{"minimum_version": "9.0.0", "latest_version": "9.0.0"}""")) {
        splash()
        val dialog = latestAlert()
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("更新する", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
    }

    @Test
    fun availableUpdateShowsTheDialogWhoseCancelGoesOnWithTheStart() = using(serverWith("app-version.json",
        """{"minimum_version": "1.0.0", "latest_version": "9.0.0"}""")) {
        splash()
        val cancel: Button = latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("更新しない", cancel.text)
        cancel.performClick()
        settle()
        // After the cancel, the first run's route goes on, so the introduction follows.
        assertTrue(next() is IntroductionActivity)
    }

    @Test
    fun failedUpdateCheckShowsTheDialogThatEndsTheApp() {
        // A server that is started and stopped at once leaves a port with nothing listening, so
        // the version check fails.
        val closed = StubServer.start(0).also { it.stop() }
        val activity = using(closed) { splash() } as FragmentActivity
        // The failure dialog is a DialogFragment under the tag UPDATE_CHECK_FAILED, so it is found
        // through the fragment manager.
        val fragment = activity.supportFragmentManager.findFragmentByTag("UPDATE_CHECK_FAILED") as MAApplication.UpdateFailedDialogFragment
        val dialog = fragment.dialog as androidx.appcompat.app.AlertDialog
        assertEquals(activity.getString(R.string.update_check_failed_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // The positive button finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unreadableStoreMakesEveryActivityStartShowTheUnavailableDialog() {
        // the store was written under another key
        java.io.File(app.filesDir, "ma2_settings.key").writeBytes(ByteArray(32) { it.toByte() })
        // Initialising again makes the app read its store with the replaced key file, so the store
        // can no longer be read.
        NautilusApp.initialize(app, NautilusAppConfig.Builder().build(), app)
        // Events from earlier starts are cleared so the none check below sees only this splash.
        Amplitude.events.clear()
        splash()
        assertEquals(app.getString(R.string.ma2_app_unavailable_error_dialog_title), shadowOf(latestAlert()).title)
        // No foreground event may be recorded while the store cannot be read.
        assertTrue(Amplitude.events.none { it.eventType == "move app foreground" })
        // Resetting the shadow's dialog record makes the next check see only a dialog shown by the
        // second splash.
        ShadowAlertDialog.reset()
        splash()
        assertEquals(app.getString(R.string.ma2_app_unavailable_error_dialog_title), shadowOf(latestAlert()).title)
    }

    @Test
    fun restrictedSdkShowsTheDialogWhoseButtonRestartsTheApp() {
        // a failure while no activity is in front shows the dialog at the next start
        app.onNautilusInitializeFailed(NautilusIllegalStateException("configuration cannot be read"))
        val activity = splash()
        assertEquals(app.getString(R.string.ma2_app_restricted_error_dialog_title), shadowOf(latestAlert()).title)
        // one while an activity is in front shows it at once
        ShadowAlertDialog.reset()
        app.onNautilusInitializeFailed(NautilusIllegalStateException("configuration cannot be read"))
        settle()
        val dialog = latestAlert()
        assertEquals(app.getString(R.string.ma2_app_restricted_error_dialog_title), shadowOf(dialog).title)
        // Clearing the queued starts makes next read the start that the button causes.
        shadowOf(app).clearNextStartedActivities()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(activity.isFinishing)
        // The old splash finishes and a new splash is started in its place.
        assertTrue(next() is SplashActivity)
    }

    @Test
    @Config(shadows = [ShadowFirebaseAnalytics::class])
    fun onboardingGoesThroughIntroductionAndRegistrationToTheMainScreenAndASecondStartStraightThere() {
        splash()
        val introduction = next()
        // Three presses of the action button move through the introduction to the registration
        // screen.
        repeat(3) { introduction.findViewById<Button>(R.id.action_button).performClick() }
        val registration = next() as UserAttributeActivity
        assertEquals(AppRunningState.MEMBER_REGISTRATION_SHOWING, AppSettings.runningState)
        assertEquals("show member attribute", Amplitude.events.last().eventType)
        assertEquals("show_member_attribute", ShadowFirebaseAnalytics.events.last().first)

        val form = ActivityUserAttributeBinding.bind(registration.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // Gender index 2 is recorded as 女性 below. The last birth year entry is 100 years before
        // the current year, and month index 3 is recorded as 03.
        form.userGenderSpinnerGroup.setSelection(2)
        form.spinnerBirthYear.setSelection(form.spinnerBirthYear.adapter.count - 1)
        form.spinnerBirthMonth.setSelection(3)
        form.userPostcodeGroup.setText("1000001")
        // Clearing here leaves only the register tap's events to search.
        Amplitude.events.clear()
        form.registrationButton.performClick()
        // For a current year of 2025 this gives 1925/03.
        val birthday = "${java.time.Year.now().value - 100}/03"
        val answer = Amplitude.events.last { it.eventType == "tap member attribute register" }.eventProperties!!
        assertEquals(listOf("女性", birthday, "1000001"), listOf(answer["性別"], answer["誕生年月日"], answer["郵便番号"]))
        val params = ShadowFirebaseAnalytics.events.last { it.first == "tap_member_attribute_register" }.second!!
        assertEquals(listOf("女性", birthday, "1000001"), listOf(params.getString("性別"), params.getString("誕生年月日"), params.getString("郵便番号")))
        assertTrue(next() is MainActivity)
        assertEquals(AppRunningState.NORMAL_LAUNCH, AppSettings.runningState)

        // With the running state now NORMAL_LAUNCH, a second splash goes straight to the main
        // screen.
        splash()
        assertTrue(next() is MainActivity)

        // A registration screen built on its own must record the cancel event in both lists when
        // skip is pressed.
        Robolectric.buildActivity(UserAttributeActivity::class.java).setup().get().findViewById<TextView>(R.id.skip_button).performClick()
        assertTrue("tap member attribute cancel" in Amplitude.events.map { it.eventType })
        assertTrue("tap_member_attribute_cancel" in ShadowFirebaseAnalytics.events.map { it.first })
    }
}
