/*
 * Drives the stamp card screens under Robolectric: it opens the card list through the "stamp"
 * route, opens a card's detail, and feeds codes to check-in through CodeCamera and the code reader
 * activity. Every check-in follows one path. The detail's check-in button starts the reader for a
 * result, the reader is opened after the code is set, and its result is handed back to the detail.
 * The stamp count text and the shown dialogs are then read. One test also compares the events both
 * analytics recorders receive, and one converts a StampCardData into a card directly, with no
 * screen.
 */
package com.seldedex.ma2.stamp_ui

import com.seldedex.ma2.*
import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.android.Amplitude
import com.seldedex.ma2.R
import com.seldedex.ma2.appnavigation.NautilusNavigation
import com.seldedex.ma2.stamp.StampAvailablePeriodType
import com.seldedex.ma2.stamp.StampAvailableType
import com.seldedex.ma2.stamp.StampPrizeInfo
import com.seldedex.ma2.stamp.api.PrizeImageData
import com.seldedex.ma2.stamp.api.StampCardData
import com.seldedex.ma2.stamp.api.StampPrizeData
import com.seldedex.ma2.stamp.toStampCard
import com.seldedex.ma2.stamp_ui.view.StampCardDetailActivity
import com.seldedex.ma2.stamp_ui.view.StampCardListActivity
import com.seldedex.ma2.stubs.ShadowFirebaseAnalytics
import com.seldedex.ma2.stubs.device.CodeCamera
import com.seldedex.ma2.stubs.server.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StampCardTest : ServerTest() {
    /**
     * A getter, so each use reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test begins with awaitStart, so no screen is opened before it returns.
     */
    @Before
    fun setUp() = awaitStart()

    /** The list shows the server's cards; a card opens; a valid code adds a stamp and shows the prize at 1. */
    @Test
    fun listOpensCardWhoseCheckInAddsStampAndShowsPrize() {
        // navigate returns true when it handles the route; the list activity it started is then
        // taken with next().
        assertTrue(NautilusNavigation.navigate("stamp"))
        val list = next() as StampCardListActivity
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)!!
        // The second row must be bound, not just counted, because both rows' titles are read next.
        // The list fills in asynchronously, hence the wait.
        waitUntil { recycler.adapter?.itemCount == 2 && recycler.findViewHolderForAdapterPosition(1) != null }
        // The second title is the one the analytics test expects for card 102.
        assertEquals(listOf("冬のお買い物スタンプラリー", "ご来店スタンプカード"),
            (0..1).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.text_view_title)!!.text.toString() })
        // The click only records an intent on the list's shadow. The detail activity is built by
        // hand from that intent.
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(StampCardDetailActivity::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        val stampNum = detail.findViewById<TextView>(R.id.text_view_stamp_num)!!
        // The text is "stamps / total"; a fresh card of 5 stamps shows 0 / 5.
        waitUntil { stampNum.text.toString() == "0 / 5" }

        checkIn(detail, "STAMP-101-SHIBUYA")
        // One stamp reaches a prize, so the dialog shows the award text and the prize name, but
        // not the completion text, since 1 < 5.
        waitUntil { stampNum.text.toString() == "1 / 5" }
        assertTrue(dialogTexts().containsAll(listOf("景品を獲得しました！", "オリジナルステッカー")))
        assertTrue("スタンプカードをコンプリートしました！" !in dialogTexts())
    }

    @Test
    fun lastStampShowsComplete() {
        // Card 102 needs 2 stamps. The first check-in gives 1 / 2 without completion; the second,
        // with the same code, gives 2 / 2 and the completion dialog.
        val detail = detail(102)
        checkIn(detail, "STAMP-102-VISIT")
        waitUntil { detail.findViewById<TextView>(R.id.text_view_stamp_num)!!.text.toString() == "1 / 2" }
        assertTrue("スタンプカードをコンプリートしました！" !in dialogTexts())
        checkIn(detail, "STAMP-102-VISIT")
        waitUntil { "スタンプカードをコンプリートしました！" in dialogTexts() }
        assertEquals("2 / 2", detail.findViewById<TextView>(R.id.text_view_stamp_num)!!.text.toString())
    }

    /** The card screens' events reach both analytics plugins with their properties. */
    @Test
    @Config(shadows = [ShadowFirebaseAnalytics::class])
    fun cardEventsReachBothAnalyticsPlugins() {
        // ShadowFirebaseAnalytics.events sits in a companion object and outlives a test, so both
        // lists are emptied first. The filters below then compare only the listed names.
        Amplitude.events.clear()
        ShadowFirebaseAnalytics.events.clear()
        assertTrue(NautilusNavigation.navigate("stamp"))
        // The list screen is taken with next() so its list event is part of the sequence; the
        // activity itself is not used.
        next()
        val detail = detail(102)
        // The information icon produces the description-message event, third in the expected
        // order.
        detail.findViewById<View>(R.id.image_view_information)!!.performClick()
        checkIn(detail, "STAMP-102-VISIT")
        waitUntil { detail.findViewById<TextView>(R.id.text_view_stamp_num)!!.text.toString() == "1 / 2" }
        checkIn(detail, "STAMP-102-VISIT")
        waitUntil { "スタンプカードをコンプリートしました！" in dialogTexts() }

        // Whole filtered sequences are compared, so the check-in tap must appear twice and the
        // prize-exchange dialog must come before the complete dialog.
        val names = listOf("show stamp card list", "show stamp card detail", "show stamp card description message",
            "tap stamp card check in", "tap stamp card check in", "show stamp card prize auto exchange dialog",
            "show stamp card complete dialog")
        assertEquals(names, Amplitude.events.map { it.eventType }.filter { it in names })
        // Firebase names are the Amplitude names with spaces turned into underscores. For example,
        // "tap stamp card check in" arrives as "tap_stamp_card_check_in". The filter maps back
        // with replace('_', ' ') to select them.
        assertEquals(names.map { it.replace(' ', '_') }, ShadowFirebaseAnalytics.events.map { it.first }.filter { it.replace('_', ' ') in names })
        val card = listOf(102, "ご来店スタンプカード")
        val keys = listOf("スタンプカードID", "スタンプカードタイトル", "スタンプカードPrizeID", "スタンプカードPrizeタイトル")
        // Reads the four keyed properties of the one Amplitude event with that name, giving null
        // for absent keys. single fails if that event was logged zero times or more than once.
        fun sent(name: String) = Amplitude.events.single { it.eventType == name }.eventProperties!!.let { p -> keys.map { p[it] } }
        // The detail and complete events carry only the card id and title; both prize keys read as
        // null.
        assertEquals(card + listOf(null, null), sent("show stamp card detail"))
        assertEquals(card + listOf(null, null), sent("show stamp card complete dialog"))
        // Only the prize-exchange event has a prize title, and it is sent as a list.
        assertEquals(card + listOf(null, listOf("100円引きクーポン")), sent("show stamp card prize auto exchange dialog"))
        val (_, prize) = ShadowFirebaseAnalytics.events.single { it.first == "show_stamp_card_prize_auto_exchange_dialog" }
        // On the Firebase side each value is read as a String. The id 102 arrives as "102" and the
        // title list as its text "[100円引きクーポン]"; the prize id key is left out of this check.
        assertEquals(listOf("102", "ご来店スタンプカード", "[100円引きクーポン]"), keys.minus("スタンプカードPrizeID").map { prize!!.getString(it) })
    }

    @Test
    fun invalidCodeShowsServerError() {
        val detail = detail(101)
        val stampNum = detail.findViewById<TextView>(R.id.text_view_stamp_num)!!
        val before = stampNum.text.toString()
        // A code for card 102, checked in on card 101, brings the error dialog, and the stamp text
        // stays as it was before.
        checkIn(detail, "STAMP-102-VISIT")
        waitUntil { "このQRコードではチェックインできません" in dialogTexts() }
        assertEquals(before, stampNum.text.toString())
    }

    @Test
    fun conversionRules() {
        // The limit flag is on with limit type 2, which the assertions map to FROM_FIRST_CHECK_IN,
        // DAY and 7. The two prizes are given in the order 3, then 1.
        val data = StampCardData(1, "t", "2026-12-01T00:00:00+09:00", null, null, "x", 3, "h.png", 2.0, null,
            true, 2, 7, 1, listOf(
                StampPrizeData(3, "late", null),
                StampPrizeData(1, "early", listOf(PrizeImageData("b.png", 1.0, 2), PrizeImageData("a.png", 1.0, 1)))
            ), null, null, false, null, false, null, null, null, null)
        val card = data.toStampCard()
        assertEquals(StampAvailableType.FROM_FIRST_CHECK_IN, card.stampAvailableType)
        assertEquals(StampAvailablePeriodType.DAY, card.stampAvailablePeriodType)
        assertEquals(7, card.stampAvailablePeriod)
        // Prizes come out ordered by id, 1 before 3. Prize 1 gets "a.png" although it is listed
        // second, so list position alone does not choose the image. Prize 3 has no images and gets
        // null.
        assertEquals(listOf(StampPrizeInfo(1, "early", Uri.parse("a.png")), StampPrizeInfo(3, "late", null)),
            card.stampCardPrizeList)
        // For this data the image list comes out empty rather than null.
        assertEquals(emptyList<Any>(), card.stampCardImageList)
        // no available period: its type and length are dropped; an unknown type is none
        val unlimited = data.copy(flgStampLimit = false).toStampCard()
        assertEquals(listOf(null, null, null),
            listOf(unlimited.stampAvailableType, unlimited.stampAvailablePeriodType, unlimited.stampAvailablePeriod))
        assertNull(data.copy(stampLimitType = 9).toStampCard().stampAvailableType)
    }

    /**
     * Builds the detail for a card id through createIntent, and returns once the stamp count text
     * is non-empty, meaning the card's data is shown.
     */
    private fun detail(stampId: Int): Activity = Robolectric.buildActivity(StampCardDetailActivity::class.java,
        StampCardDetailActivity.createIntent(app, stampId)).setup().get().also { detail ->
        waitUntil { detail.findViewById<TextView>(R.id.text_view_stamp_num)!!.text.isNotEmpty() }
    }

    /** Taps check-in, lets the code reader see [code] and hands its answer back to the card. */
    private fun checkIn(detail: Activity, code: String) {
        detail.findViewById<View>(R.id.button_check_in)!!.performClick()
        // The click records a start-for-result on the detail's shadow; its intent is what the
        // reader is opened with.
        val request = shadowOf(detail).nextStartedActivityForResult.intent
        // Must be set before the reader opens, since the reader reads CodeCamera when it starts.
        CodeCamera.code = code
        val reader = open(request) // the reader that the app registers
        // The reader's result code and intent are read only after it is finishing.
        waitUntil { reader.isFinishing }
        // Hands the reader's result to the detail as its activity result for the original request.
        shadowOf(detail).receiveResult(request, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
    }

    /**
     * Only dialogs still showing are read, so a dialog dismissed earlier cannot satisfy a later
     * check. texts collects the text of each dialog window's view tree.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { texts(it.window!!.decorView) }
}
