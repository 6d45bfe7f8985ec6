/*
 * Drives a banner carousel and the banner log calls against the shared `server`. The first test
 * puts a carousel into a bare activity and taps the first four pages. It sorts the intents each
 * tap started by link type, then polls until the server holds an action log for each of banners 11
 * to 14. The second test fetches the banner list and stores a tap log for its last banner inside
 * `offline`, where only a failure callback may arrive. It then flushes the log and expects the
 * same keys back and exactly one more log on the server.
 */
package com.seldedex.ma2.banner

import com.seldedex.ma2.*
import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seldedex.ma2.banner.api.AppParam
import com.seldedex.ma2.banner.api.WebParam
import com.seldedex.ma2.banner.view.NautilusBannerCarouselView
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime
import com.seldedex.ma2.stubs.server.StubServer
import com.seldedex.ma2.view.in_app_browser.NautilusInAppBrowserActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BannerTest : ServerTest() {
    @Before
    fun setUp() = awaitStart()

    @Test
    fun tapFollowsTheLinkTypeAndLandsALogOnTheServer() {
        // Filled only by `onClickBannerInAppLink`; across all four taps it must end as exactly one
        // entry, "stamp".
        val inAppLinks = mutableListOf<String?>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val carousel = NautilusBannerCarouselView(activity)
        carousel.setBannerActionListener(object : NautilusBannerViewActionListener {
            // Both web callbacks return false, and the first two taps are still expected to start
            // the in-app browser and a VIEW intent.
            override fun onClickBannerInternalLink(banner: Banner, webLink: WebParam) = false
            override fun onClickBannerExternalLink(banner: Banner, webLink: WebParam) = false
            override fun onClickBannerInAppLink(banner: Banner, appLink: AppParam) {
                inAppLinks += appLink.transParam
            }
        })
        activity.setContentView(carousel)
        carousel.initialize()
        // The pager is looked up only after the carousel has become visible.
        waitUntil { carousel.isVisible }
        val pager = carousel.findViewById<ViewPager2>(R.id.pager)
        // The intents each tap starts (the app's own start may start its next screen meanwhile).
        val started = (0 until 4).map { index ->
            pager.setCurrentItem(index, false)
            // `setCurrentItem` without smoothing still binds the page later, so the holder at that
            // position is polled for before it is clicked. Child 0 of a `ViewPager2` is its inner
            // `RecyclerView`.
            waitUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index) != null }
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            // Drains every intent recorded since the previous drain, so each of the four lists
            // holds only what that tap, plus any app start, produced.
            generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        }

        // INTERNAL: in-app browser, EXT: custom tab, FUNC: the listener, none: nothing
        assertTrue(started[0].any { it.component?.className == NautilusInAppBrowserActivity::class.java.name })
        assertTrue(started[1].any { it.action == Intent.ACTION_VIEW && it.dataString == server.baseUrl() + "platform/pages/shop.html" })
        assertEquals(listOf("stamp"), inAppLinks)
        // The last two pages must start neither a VIEW intent nor the in-app browser.
        assertTrue((started[2] + started[3]).none { it.action == Intent.ACTION_VIEW || it.component?.className == NautilusInAppBrowserActivity::class.java.name })
        // The trailing comma in the match keeps banner 11 from matching a log for banner 110 to
        // 119.
        waitUntil { (11..14).all { id -> server.bannerActionLogs().any { it.contains("\"n_banner_id\":$id,") } } }
    }

    @Test
    fun logThatCannotBeSentIsKeptAndFlushedLater() {
        var banner: Banner? = null
        NautilusBanner.getBannerList(null, object : NautilusBanner.BannerListResponseListener {
            override fun onSuccess(category: BannerCategory?, bannerList: List<Banner>) {
                // The last banner of the list is the one logged below.
                banner = bannerList.last()
            }
            override fun onFailure(exception: Exception) = throw exception
        })
        waitUntil { banner != null }
        val log = BannerLog(banner!!, NautilusZonedDateTime(DatetimeUtil.now()), BannerActionType.TAP)
        // Server count before the offline attempt, so the checks below measure change, not totals.
        val sent = server.bannerActionLogs().size

        var kept: List<String>? = null
        offline {
            // Only a failure fills `kept`, so the wait ends on the offline failure, and the keys
            // it reports are those of the stored log.
            NautilusBanner.storeBannerActionLog(log, listener { keys, exc -> if (exc != null) kept = keys })
            waitUntil { kept != null }
        }
        assertEquals(1, kept!!.size)
        // Nothing reached the server while offline.
        assertEquals(sent, server.bannerActionLogs().size)

        var flushed: List<String>? = null
        // Only a success fills `flushed`; it must report the very keys that were kept, and the
        // server must gain exactly one log.
        NautilusBanner.flushBannerActionLog(listener { keys, exc -> if (exc == null) flushed = keys })
        waitUntil { flushed != null }
        assertEquals(kept, flushed)
        assertEquals(sent + 1, server.bannerActionLogs().size)
    }

    /**
     * Turns both callbacks into one lambda. Success passes a null error, and failure always passes
     * a non-null one, an empty `Exception` when `exc` is null. The tests tell the two cases apart
     * by that null check.
     */
    private fun listener(result: (List<String>, Throwable?) -> Unit) = object : NautilusBanner.SendBannerLogResponseListener {
        override fun onSuccess(banner: Banner?, listOfCombinedKey: List<String>) = result(listOfCombinedKey, null)
        override fun onFailure(banner: Banner?, listOfCombinedKey: List<String>, exc: Throwable?) =
            result(listOfCombinedKey, exc ?: Exception())
    }
}
