/*
 * Checks `NautilusNavigation` paths and `NautilusWebHelper` URLs against the screens they start,
 * reading intents from the application's shadow. `opened` navigates and pops the next started
 * intent. `assertOpens` compares that intent's component and each extra of an intent built by the
 * screen's own factory. Further tests cover the stock URLs with their dialog or search screen, and
 * routes that open `StandInActivity` showing the route and its parameters. They also cover the
 * licence screen's title and the `${...}` matcher with unknown paths.
 */
package com.seldedex.ma2.navigation

import com.seldedex.ma2.*
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.seldedex.ma2.R
import com.seldedex.ma2.app.MainActivity
import com.seldedex.ma2.appnavigation.NautilusNavigation
import com.seldedex.ma2.content.ContentType
import com.seldedex.ma2.content.view.CommonContentListPagerActivity
import com.seldedex.ma2.content.view.ContentDetailActivity
import com.seldedex.ma2.content.view.FavoriteContentListActivity
import com.seldedex.ma2.notification_ui.view.NautilusNotificationListViewActivity
import com.seldedex.ma2.stamp_ui.view.StampCardDetailActivity
import com.seldedex.ma2.stamp_ui.view.StampCardListActivity
import com.seldedex.ma2.stubs.StandInActivity
import com.seldedex.ma2.stubs.server.StubServer
import com.seldedex.ma2.view.browser.NautilusWebHelper
import com.seldedex.ma2.view.browser.URLBrowseType
import com.seldedex.ma2.view.fragment.searchScreen.SearchActivity
import com.seldedex.ma2.view.in_app_browser.NautilusInAppBrowserActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Routing, URLs and the stand-in screens through MAApplication's routes and URL handler, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class RoutesTest : ServerTest() {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun opened(path: String): Intent {
        // `navigate` must return true; the path serves as the failure message.
        assertTrue(path, NautilusNavigation.navigate(path))
        // Robolectric returns started intents oldest first, so any intent not consumed earlier
        // would be returned before this one.
        return shadowOf(app).nextStartedActivity
    }

    private fun assertOpens(expected: Intent, path: String) {
        val started = opened(path)
        assertEquals(path, expected.component, started.component)
        // Only the expected intent's extras are compared, so extra keys on the started intent go
        // unchecked, and null extras skip the loop.
        expected.extras?.keySet()?.forEach { assertEquals(path, expected.extras!!.get(it), started.extras!!.get(it)) }
    }

    @Test
    fun everyPathOpensItsScreenWithItsParameters() {
        assertOpens(ContentDetailActivity.createIntent(app, 12, ContentType.COMMON), "content:12")
        assertOpens(ContentDetailActivity.createIntent(app, 5, ContentType.PRIVATE), "private_content:5")
        assertOpens(ContentDetailActivity.createIntent(app, 6, ContentType.FAVORITE_SHOP), "favorite_shop_content:6")
        // The `ma1_` paths must open the same detail, with the same types, as the unprefixed ones.
        assertOpens(ContentDetailActivity.createIntent(app, 7, ContentType.COMMON), "ma1_content:7")
        assertOpens(ContentDetailActivity.createIntent(app, 8, ContentType.PRIVATE), "ma1_private_content:8")
        assertOpens(ContentDetailActivity.createIntent(app, 9, ContentType.FAVORITE_SHOP), "ma1_favorite_shop_content:9")
        assertOpens(CommonContentListPagerActivity.createIntent(app), "content")
        assertOpens(CommonContentListPagerActivity.createIntent(app), "ma1_content")
        assertOpens(FavoriteContentListActivity.createIntent(app), "favorite_content")
        assertOpens(CoreAppIntentCreatorDispatcher.createShopDetailActivityIntent(app, 31), "shop_detail:31")
        assertOpens(CoreAppIntentCreatorDispatcher.createShopSearchActivityIntent(app), "shop_search")
        assertOpens(CoreAppIntentCreatorDispatcher.createShopListActivityIntent(app), "shop_list")
        assertOpens(CoreAppIntentCreatorDispatcher.createFavoriteShopListActivityIntent(app), "shop_favorite")
        assertOpens(NautilusNotificationListViewActivity.createIntent(app), "pushbox")
        assertOpens(StampCardListActivity.createIntent(app), "stamp")
        assertOpens(StampCardDetailActivity.createIntent(app, 3), "stamp:3")
        // A bare URL fits the `${url}` pattern shown in the last test and opens the in-app browser
        // with its query kept.
        assertOpens(NautilusInAppBrowserActivity.createIntentForWebPage(app, Uri.parse("https://example.com/a?b=1")), "https://example.com/a?b=1")
        assertOpens(NautilusInAppBrowserActivity.createIntentForRedirector(app, "campaign"), "web:campaign")
        assertOpens(SearchActivity.createIntent(app), "search")
        // "top" opens `MainActivity`, which has no extras to compare.
        assertOpens(Intent(app, MainActivity::class.java), "top")
    }

    @Test
    fun stockUrlsShowTheStockDialogOrOpenTheSearchAndOtherUrlsGoByTheirBrowseType() {
        // `launchUrl` is given a live `MainActivity` that is built and settled before any URL is
        // launched.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        NautilusWebHelper.launchUrl(main, Uri.parse("https://nodata.daiso"), URLBrowseType.WEB_VIEW)
        // The first URL must show a dialog with the `store_inventory_cannot_be_searched` message.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.store_inventory_cannot_be_searched), dialog.findViewById<TextView>(R.id.txt_error_message).text)
        // Clears the intents queued so far so that the next read is what the second URL starts.
        shadowOf(app).clearNextStartedActivities()
        // A URL that differs only in its first host label must open `SearchActivity` instead of a
        // dialog.
        NautilusWebHelper.launchUrl(main, Uri.parse("https://12.daiso"), URLBrowseType.WEB_VIEW)
        assertEquals(SearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // no host
        NautilusWebHelper.launchUrl(main, Uri.parse("tel:0120-000-000"), URLBrowseType.EXTERNAL_APP)
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "tel:0120-000-000", call.action to call.dataString)
    }

    @Test
    fun routesOfAbsentModulesOpenTheStandInAndOssLicencesItsConfiguredTitle() {
        // The first content child's text, split on newlines, must be the route pattern followed by
        // one "name = value" line per parameter. For example, `individual_coupon:41` shows
        // `coupon_id = 41`.
        for ((path, lines) in listOf(
            "individual_coupon:41" to listOf("individual_coupon:\${coupon_id}", "coupon_id = 41"),
            "favorite_coupon" to listOf("favorite_coupon"),
            "lottery" to listOf("lottery"),
            "ma1_scratch" to listOf("ma1_scratch"),
        )) {
            assertTrue(NautilusNavigation.navigate(path))
            val screen = next() as StandInActivity
            assertEquals(lines, (screen.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)
                .getChildAt(0) as TextView).text.split("\n"))
        }
        settle()
        assertTrue(NautilusNavigation.navigate("oss_licenses"))
        // The licence screen's title must be the configured Japanese text.
        assertEquals("オープンソースライセンス", (next() as OssLicensesMenuActivity).title)
    }

    @Test
    fun pathsMatchTheirPlaceholdersAndUnknownPathsOpenNothing() {
        // `match` returns placeholder values by name, or null when the path does not fit the
        // pattern.
        assertEquals(mapOf("content_id" to "12"), NautilusNavigation.match("content:\${content_id}", "content:12"))
        assertEquals(mapOf("url" to "https://a.example/x"), NautilusNavigation.match("\${url}", "https://a.example/x"))
        // A missing `:id` part and an unexpected one both fail, so a pattern must fit the whole
        // path.
        assertNull(NautilusNavigation.match("content:\${content_id}", "content"))
        assertNull(NautilusNavigation.match("content", "content:12"))
        assertFalse(NautilusNavigation.navigate("no_such_screen"))
        // A known prefix with an empty id opens nothing, like an unknown path; the null read below
        // confirms that neither call started a screen.
        assertFalse(NautilusNavigation.navigate("content:"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
