/*
 * Hands messages to the messaging service and follows the notification it posts through the splash
 * to the main screen and then to the message's target. receive builds and creates the service,
 * calls onMessageReceived with a RemoteMessage carrying the given data, and settles. notifications
 * reads what the shadowed NotificationManager holds. The running state is set to NORMAL_LAUNCH
 * first so the launch goes to the main screen, as for a returning user, rather than into the
 * onboarding.
 */
package com.seldedex.ma2.app

import com.seldedex.ma2.*
import android.app.NotificationManager
import android.content.Intent
import com.amplitude.android.Amplitude
import com.google.firebase.messaging.RemoteMessage
import com.seldedex.ma2.apputil.AppRunningState
import com.seldedex.ma2.apputil.AppSettings
import com.seldedex.ma2.content.view.ContentDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A message handed to the messaging service, through MAApplication's receiver, to a push launch. */
@RunWith(RobolectricTestRunner::class)
class PushLaunchTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun receive(vararg data: Pair<String, String>) {
        // A new service is built for each message, and onMessageReceived is called directly
        // without any messaging connection.
        val service = Robolectric.buildService(DAISOMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.example").setData(data.toMap()).build())
        settle()
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun messageShowsANotificationWhoseTapStartsAPushLaunchThatTheForegroundEventReports() {
        AppSettings.runningState = AppRunningState.NORMAL_LAUNCH
        receive()
        // The empty message must post nothing, so single() below finds exactly the second
        // message's notification and fails if there is any other.
        assertTrue("a message with no data shows nothing", notifications().isEmpty())
        receive("cmd_trans" to "content:103", "push_id" to "1001", "title" to "冬のセール", "message" to "本日限定")
        val notification = notifications().single()
        assertEquals("__nautilus_notification_channel", notification.channelId)
        assertEquals("冬のセール", shadowOf(notification).contentTitle)
        assertEquals("本日限定", shadowOf(notification).contentText)

        // savedIntent is the intent held by the notification's PendingIntent, and opening it is
        // what a tap on the notification would start.
        assertTrue(open(shadowOf(notification.contentIntent).savedIntent) is SplashActivity)
        settle()
        val foreground = Amplitude.events.last { it.eventType == "move app foreground" }.eventProperties!!
        // The foreground event must carry the push id, the title and the target among its values.
        // Which keys hold them is not checked.
        assertTrue(foreground.values.containsAll(listOf("1001", "冬のセール", "content:103")))
        // the main screen, then, once it is resumed, the message's transition
        assertTrue(next() is MainActivity)
        // This read comes after MainActivity is opened, so the content detail start is the one
        // made by the resumed main screen.
        assertEquals(ContentDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // a web address, tapped after the start has finished: the custom tab over the main screen
        receive("cmd_trans" to "https://www.example.com/sale", "push_id" to "1002", "title" to "週末セール", "message" to "週末限定")
        // Two notifications exist by now, so the new one is picked by its title.
        open(shadowOf(notifications().first { shadowOf(it).contentTitle == "週末セール" }.contentIntent).savedIntent)
        assertTrue(next() is MainActivity)
        val tab = shadowOf(app).nextStartedActivity
        // Comparing pairs checks the action and the address in one assertion.
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/sale", tab.action to tab.dataString)
    }
}
