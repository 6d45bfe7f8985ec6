/*
 * Tests push device registration and the push open log through `NautilusNotification`, and link
 * handling through `NautilusMessaging`. They run under a plain `Application`, and `@Before`
 * initializes `NautilusApp` with a default config before each test. Results arrive through
 * listeners that `await` polls while idling the main looper, or from suspending calls run in
 * `runBlocking`. One test swaps the server's `register_token` handler for a failing one and
 * restores `server.push()` in `finally`.
 */
package com.seldedex.ma2.notification

import com.seldedex.ma2.*
import android.app.Application
import android.location.Location
import android.os.Looper
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.NautilusAppConfig
import com.seldedex.ma2.core.NautilusGlobalEventListener
import com.seldedex.ma2.core.RegistrationTarget
import com.seldedex.ma2.messaging.NautilusMessaging
import com.seldedex.ma2.messaging.NautilusTransactionListener
import com.seldedex.ma2.stubs.server.Handler
import com.seldedex.ma2.util.network.MaBaasApiInvalidStatusCodeException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushTest : ServerTest() {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Registration outcome: null until heard, then the failure or Unit. */
    private class Outcome : NautilusNotification.NotificationDeviceRegistrationResponseListener {
        // Stays null until a callback, then holds `Unit` or the `Throwable`, so callers can await
        // it and cast.
        var result: Any? = null
        override fun onSuccess() { result = Unit }
        override fun onFailure(exception: Throwable) { result = exception }
    }

    /**
     * Polls up to 1000 times with 10 ms sleeps, at least ten seconds in all. Each check first runs
     * the queued main-looper work so that callbacks posted there can fire.
     */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * The last device on the push stub whose `pId` is this install's, or null if there is none.
     */
    private fun myDevice() = server.push().devices().values.lastOrNull { it.pId == NautilusNotification.getPId() }

    @Before
    fun initialize() {
        NautilusApp.initialize(app, NautilusAppConfig.Builder().build(), object : NautilusGlobalEventListener {
            override fun onNautilusInitialized() {}
            override fun onNautilusInitializeFailed(throwable: Throwable) {}
        })
    }

    // The service hands a message with data on as the local broadcast MAApplication hears.
    // Rules of registration
    @Test
    fun serverErrorReachesTheListenerWithItsCode() {
        // The replacement answers 500 with `error_code` 9999, which the exception's error response
        // must carry.
        server.handle("/platform/push/register_token") { _, _, _, _ ->
            Handler.Reply(500, """{"date":"2026-12-18T10:00:00+09:00","error_msg":"停止中","error_code":9999}""")
        }
        try {
            val outcome = Outcome()
            NautilusNotification.registerNotificationDevice(outcome)

            val error = await { outcome.result } as MaBaasApiInvalidStatusCodeException
            assertEquals(9999, error.errorResponse!!.errorCode)
        } finally {
            // Runs even when an assertion fails, so later requests to this path reach
            // `server.push()` again.
            server.handle("/platform/push/register_token", server.push())
        }
    }

    @Test
    fun laterTokensKeepTheDeviceTheServerGave() = runBlocking {
        val outcome = Outcome()
        NautilusNotification.registerDeviceToken("token-1", outcome)
        NautilusNotification.registerDeviceToken("token-2", outcome)

        // Checked without `await`, so the result must already be set when the calls return.
        assertEquals(Unit, outcome.result)
        // Two tokens leave one device: the second token updates that device instead of adding
        // another.
        assertEquals(1, server.push().devices().values.count { it.token.startsWith("token-") })
        assertEquals("token-2", myDevice()!!.token)
    }

    @Test
    fun pushTargetNeedsARegisteredDevice() {
        // Without a device registered in this test, the call must throw with error code 1002.
        val error = runCatching { runBlocking { NautilusNotification.registerDeviceForPushService(RegistrationTarget.CId("c1")) } }
            .exceptionOrNull() as MaBaasApiInvalidStatusCodeException
        assertEquals(1002, error.errorResponse!!.errorCode)
    }

    // Rules of the push log and transitions
    @Test
    fun openedMessageIsLogged() {
        // Message 1003, sequence 2, split 0, with a location; the log stores the coordinates as
        // strings.
        NautilusNotification.registerOpenPushMessage(1003, 2, 0, Location("gps").apply { latitude = 35.5; longitude = 139.5 })

        // Polls the open log until an entry for message 1003 appears.
        val log = await { server.push().openLog().lastOrNull { it.get("n_message_id").asInt == 1003 } }
        assertEquals(listOf(2, 0), listOf(log.get("n_message_sequence").asInt, log.get("n_split_index").asInt))
        assertEquals(listOf("35.5", "139.5"), listOf(log.get("a_lat").asString, log.get("a_lon").asString))
    }

    @Test
    fun transitionsGoThroughTheTransactionListener() {
        val calls = mutableListOf<String>()
        NautilusMessaging.setTransactionListener(object : NautilusTransactionListener {
            override fun transactUrl(url: URL) { calls += "url $url" }
            // Only the host `app.example` counts as handled by the app.
            override fun isAppHandlingTransactUrl(url: URL) = url.host == "app.example"
            override fun invokeInAppTransition(transitionParams: String) { calls += "path $transitionParams" }
        })
        // The external URL must reach `transactUrl`, the `app.example` URL must produce no
        // recorded call, and the non-URL path must reach `invokeInAppTransition`.
        listOf("https://www.example.com/sale", "https://app.example/x", "shop_detail:1").forEach(NautilusMessaging::transact)

        assertEquals(listOf("url https://www.example.com/sale", "path shop_detail:1"), calls)
    }
}
