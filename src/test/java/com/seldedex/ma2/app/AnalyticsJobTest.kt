/*
 * Drives one first start by URL scheme against the ServerTest stub server and compares the events
 * in the Amplitude event list with those in the shadowed Firebase Analytics. The splash activity
 * is built directly with a VIEW intent. settle lets the start's work run, and next opens the
 * activity the splash started. A browser activity is then opened by intent, and sendEvent is
 * invoked by reflection on its JavaScript bridge, as a page would call it.
 */
package com.seldedex.ma2.app

import com.seldedex.ma2.*
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.amplitude.android.Amplitude
import android.view.ViewGroup
import com.seldedex.ma2.view.in_app_browser.NautilusInAppBrowserActivity
import com.seldedex.ma2.stubs.ShadowFirebaseAnalytics
import com.seldedex.ma2.stubs.server.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The events of the start reach both analytics plugins that MAApplication adds. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class AnalyticsJobTest : ServerTest() {
    @Test
    fun startEventsReachAmplitudeAndFirebaseWithTheirProperties() {
        // launched by the app's URL scheme
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.seldedex.ma2://content:12"))).setup()
        // settle idles the main looper 30 times for 100 ms each, about three seconds of looper
        // time, so the start's posted work and server calls can finish before the events are read.
        settle()
        // last with a predicate takes the newest event of that type and throws if none was
        // recorded.
        val foreground = Amplitude.events.last { it.eventType == "move app foreground" }.eventProperties!!
        assertEquals("初回起動", foreground["起動状態"])
        assertEquals(true, foreground["アプリ起動"])
        assertEquals("URLスキーマ", foreground["移動経機"])
        assertEquals("com.seldedex.ma2://content:12", foreground["移動経機となったURL"])
        // Firebase event names have underscores where Amplitude's have spaces, and the Bundle
        // values are read as strings, so true is checked as "true".
        val (_, params) = ShadowFirebaseAnalytics.events.last { it.first == "move_app_foreground" }
        assertEquals("初回起動", params!!.getString("起動状態"))
        assertEquals("true", params.getString("アプリ起動"))

        // On a first run the splash starts the introduction, so its show event becomes the newest
        // entry in both lists.
        next()
        assertEquals("show introduction1", Amplitude.events.last().eventType)
        assertEquals("show_introduction1", ShadowFirebaseAnalytics.events.last().first)

        // a page in the in-app browser sends its event through the bridge that the start added
        val browser = open(NautilusInAppBrowserActivity.createIntentForWebPage(RuntimeEnvironment.getApplication(), Uri.parse(server.baseUrl() + "platform/pages/winter.html")))
        // The WebView is the first child of the content frame, and its shadow returns the object
        // registered under the JavaScript name AnalyticsInterface.
        val bridge = shadowOf(browser.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).getJavascriptInterface("AnalyticsInterface")
        // The bridge's class is not named in this file, so sendEvent is found by reflection. The
        // second argument is a JSON object whose keys become event properties, as the item checks
        // below show.
        bridge.javaClass.getMethod("sendEvent", String::class.java, String::class.java).invoke(bridge, "tap winter sale", """{"item":"mop"}""")
        assertEquals("mop", Amplitude.events.last { it.eventType == "tap winter sale" }.eventProperties!!["item"])
        assertEquals("mop", ShadowFirebaseAnalytics.events.last { it.first == "tap_winter_sale" }.second!!.getString("item"))
    }
}
