package com.seldedex.ma2.app

import com.seldedex.ma2.*
import com.amplitude.android.Amplitude
import com.seldedex.ma2.stubs.ShadowFirebaseAnalytics
import com.seldedex.ma2.stubs.server.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J16: the events of the start reach both analytics plugins that MAApplication adds. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class AnalyticsJobTest : ServerTest() {
    @Test
    fun startEventsReachAmplitudeAndFirebaseWithTheirProperties() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle()
        val foreground = Amplitude.events.last { it.eventType == "move app foreground" }.eventProperties!!
        assertEquals("初回起動", foreground["起動状態"])
        assertEquals(true, foreground["アプリ起動"])
        val (_, params) = ShadowFirebaseAnalytics.events.last { it.first == "move_app_foreground" }
        assertEquals("初回起動", params!!.getString("起動状態"))
        assertEquals("true", params.getString("アプリ起動"))

        next()
        assertEquals("show introduction1", Amplitude.events.last().eventType)
        assertEquals("show_introduction1", ShadowFirebaseAnalytics.events.last().first)
    }
}
