/*
 * Checks the main activity's bottom navigation, its location permission request, the badge that a
 * local broadcast lights, and the notice tab's badge for updated contents, all against the stub
 * server. The activity is built lazily on first use of main. select changes the selected item,
 * settles, and returns the fragment then in main_container, so each tab check reads what that
 * selection put there. The last test starts the activity again against a server whose
 * contents.json has one extra entry published now.
 */
package com.seldedex.ma2.app

import com.seldedex.ma2.*
import android.Manifest
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldedex.ma2.R
import com.seldedex.ma2.content.view.CommonContentListPagerFragment
import com.seldedex.ma2.stubs.server.StubServer
import com.seldedex.ma2.view.fragment.communityScreen.CommunityFragment
import com.seldedex.ma2.view.fragment.searchScreen.SearchActivity
import com.seldedex.ma2.view.fragment.storeScreen.StoreFragment
import com.seldedex.ma2.view.fragment.topScreen.TopFragment
import org.junit.AfterClass
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Paths
import java.time.OffsetDateTime

/** The main screen's tabs, badge and location request, through MAApplication's routes. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : ServerTest() {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity, created
     * inside the test body after ServerTest has set the server URL.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val tabs by lazy { main.findViewById<BottomNavigationView>(R.id.bottom_navigation) }

    /**
     * The result is null when the container holds no fragment after the selection, which is why
     * callers use !! or is checks.
     */
    private fun select(tab: Int) = main.supportFragmentManager.run {
        tabs.selectedItemId = tab
        settle()
        findFragmentById(R.id.main_container)
    }

    @Test
    fun mainScreenAsksForLocationEachTabOpensItsScreenAndAPushMessageLightsTheBadge() {
        settle()
        // The first permission of the last request must be fine location. If no request was made
        // during the settle, reading requestedPermissions throws instead.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).lastRequestedPermission.requestedPermissions[0])
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) is TopFragment)
        assertTrue(select(R.id.tab_notice) is CommonContentListPagerFragment)
        assertTrue(select(R.id.tab_community) is CommunityFragment)
        assertTrue(select(R.id.tab_store) is StoreFragment)
        assertEquals(R.id.tab_store, tabs.selectedItemId)
        // The search tab starts an activity rather than replacing the fragment, so the check reads
        // the started intent instead of the container.
        select(R.id.tab_search)
        assertEquals(SearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(select(R.id.tab_top) is TopFragment)

        // A bare intent carrying only the messaging service's action name is sent, and that alone
        // must make the badge icon visible.
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent(DAISOMessagingService.INTENT_DATA_NAME))
        settle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.icon_notification_badge).visibility)
    }

    @Test
    fun communityAndStoreTabsShowTheirPages() {
        val community = select(R.id.tab_community)!!.requireView().findViewById<WebView>(R.id.webview)
        assertEquals(OthersPageUrl.kDaisoCommunityURL, shadowOf(community).lastLoadedUrl)
        val store = select(R.id.tab_store)!!.requireView().findViewById<WebView>(R.id.webview)
        assertEquals(OthersPageUrl.kDaisoNetStoreURL, shadowOf(store).lastLoadedUrl)
    }

    /** Contents updated since the last check light the notice tab's badge; choosing the tab checks them. */
    @Test
    fun updatedContentsLightTheNoticeTabBadgeUntilTheTabIsChosen() {
        // The badge counts as lit only when it exists and is visible, because getBadge returns
        // null until a badge has been created.
        fun badge(activity: MainActivity) =
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).getBadge(R.id.tab_notice)?.isVisible == true
        // Builds a new main activity, as a later start of the app would, and settles so its
        // contents check can run.
        fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
        // waitUntil polls in steps of 20 ms of looper time and fails after ten seconds of wall
        // time.
        waitUntil { badge(main) }
        select(R.id.tab_notice)
        assertFalse(badge(main))
        // A newly built activity stays unlit too, so the check made by choosing the tab carries
        // over to a new start.
        assertFalse(badge(start()))

        // The publish time below is cut to whole seconds, so this pause keeps it after the last
        // check. A check at 12:00:00.400 followed by a one-second sleep gives 12:00:01, which is
        // later.
        Thread.sleep(1000)
        val data = JsonParser.parseString(Files.readString(Paths.get("stubs", "data", "contents.json"))).asJsonObject
        // Copying the first entry keeps every field the entries carry. Only content_id becomes 901
        // and the publish start becomes now.
        val added = data.getAsJsonArray("contents")[0].deepCopy().asJsonObject.apply {
            addProperty("content_id", 901)
            addProperty("publish_start_datetime", OffsetDateTime.now().withNano(0).toString())
        }
        data.getAsJsonArray("contents").add(added)
        // using points the app at the new server for the block, then restores the class's server
        // URL and stops the new server, even if the block throws.
        using(serverWith("contents.json", data.toString())) {
            val next = start()
            waitUntil { badge(next) }
        }
    }
}
