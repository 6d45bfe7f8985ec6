/*
 * Checks the push device registration made at start and the notification history screen against
 * the stub server's push records. myDevice finds this install's device on a given server by the
 * pId from NautilusNotification. restart initialises NautilusApp again so registration runs once
 * more, and logged counts lines under Plank's tag that start with a given text. The first test
 * uses those counts to see which registration outcome was reported. The second opens the history
 * through the pushbox route and clicks each row in order.
 */
package com.seldedex.ma2.app

import com.seldedex.ma2.*
import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.ma2.R
import com.seldedex.ma2.appnavigation.NautilusNavigation
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.NautilusAppConfig
import com.seldedex.ma2.notification.NautilusNotification
import com.seldedex.ma2.notification_ui.view.NautilusNotificationListViewActivity
import com.seldedex.ma2.shop.view.NautilusShopDetailActivity
import com.seldedex.ma2.stubs.server.StubServer
import com.seldedex.ma2.tools.logging.LogLevel
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.view.fragment.searchScreen.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Push registration and history through MAApplication: the device's registration at start, and the push history. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication() as MAApplication

    /**
     * lastOrNull makes a device registered more than once count by its newest record. Null means
     * this install never registered on that server.
     */
    private fun myDevice(on: StubServer) = on.push().devices().values.lastOrNull { it.pId == NautilusNotification.getPId() }

    private fun restart() {
        // Initialises NautilusApp again with a default config and the application itself, then
        // settles so the registration's server calls can finish.
        NautilusApp.initialize(app, NautilusAppConfig.Builder().build(), app)
        settle()
    }

    private fun logged(start: String) = ShadowLog.getLogsForTag(Plank.TAG).count { it.msg.startsWith(start) }

    @Test
    fun startRegistersTheDeviceAndAFailureReachesTheRegistrationListener() {
        // Debug level is set before the start's work runs so that the registration lines are
        // logged and logged can count them.
        NautilusApp.setLogLevel(LogLevel.Debug)
        settle()
        val device = myDevice(server)!!
        assertTrue(device.token.isNotBlank())
        assertEquals(listOf("4:${device.pId}"), device.targets)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("__nautilus_notification_channel"))
        assertEquals(1, logged("notification device registered"))

        // offline points the server URL at port 1 on the loopback address, so this restart's
        // registration fails and exactly one failure line is expected.
        offline { restart() }
        assertEquals(1, logged("notification device registration failed"))

        // with the notification permission the worker registers, without the listener
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A fresh server holds no devices, so a non-empty target list there can come only from the
        // restart inside the block.
        val other = StubServer.start(0)
        using(other) { restart(); waitUntil { myDevice(other)?.targets?.isNotEmpty() == true } }
        // The count is still one, the line from the first start, so this registration adds no line
        // of its own.
        assertEquals(1, logged("notification device registered"))
    }

    @Test
    fun pushboxListsTheServersMessagesAndEachTapGoesWhereTheAppSays() {
        settle()
        // Clears the starts queued by the app's start, so next gets the activity that the pushbox
        // route opens.
        shadowOf(app).clearNextStartedActivities()
        assertTrue(NautilusNavigation.navigate("pushbox"))
        val history = next() as NautilusNotificationListViewActivity
        val recycler = history.findViewById<RecyclerView>(R.id.recycler)
        // The adapter is filled after the history call to the server, so its count is polled
        // instead of read once.
        waitUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
        // Before a layout pass the recycler has no child views. Laying it out 1080 by 5000 pixels
        // makes it create a view for each of the four rows.
        recycler.layout(0, 0, 1080, 5000)
        val rows = (0 until recycler.childCount).map { recycler.getChildAt(it) }
        assertEquals(4, rows.size)
        // Each row shows the message text and then its time in year/month/day hour:minute form.
        assertEquals(listOf("渋谷駅前店の営業時間が変わりました。", "2026/12/17 09:00"), textViews(rows[0]).map { it.text.toString() })

        // newest first: shop_detail:1, search, an https URL, pushbox
        val went = rows.map { it.performClick(); shadowOf(app).nextStartedActivity }
        assertEquals(NautilusShopDetailActivity::class.java.name, went[0].component!!.className)
        assertEquals(SearchActivity::class.java.name, went[1].component!!.className)
        assertEquals(Intent.ACTION_VIEW, went[2].action)
        assertEquals(Uri.parse("https://www.example.com/sale/2026-winter"), went[2].data)
        // The session extra tells a custom tab apart from a plain VIEW intent for the same
        // address.
        assertTrue("a custom tab", went[2].hasExtra(CustomTabsIntent.EXTRA_SESSION))
        // The last row, for pushbox, starts no activity from this screen, so its entry is null.
        assertNull(went[3])
    }
}
