/*
 * Checks the main screen's home tab under Robolectric. It covers favourite stores and contents
 * from the server, the screens their controls start, the banner pager, analytics events, and the
 * behaviour when offline or without the server. Each test builds MainActivity with home(). Tests
 * that need a favourite first register shop 1 through NautilusShop and wait for its success
 * callback. opens clicks a view and drains every start the activity's shadow recorded, so a start
 * the app makes while loading is taken too and does not spill into the next call.
 */
package com.seldedex.ma2.view.fragment.topScreen

import com.seldedex.ma2.*
import android.content.Context
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.amplitude.android.Amplitude
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.seldedex.ma2.R
import com.seldedex.ma2.app.MainActivity
import com.seldedex.ma2.content.view.ContentDetailActivity
import com.seldedex.ma2.notification_ui.view.NautilusNotificationListViewActivity
import com.seldedex.ma2.shop.NautilusShop
import com.seldedex.ma2.shop.ShopApiError
import com.seldedex.ma2.shop.view.NautilusShopDetailActivity
import com.seldedex.ma2.stubs.ShadowFirebaseAnalytics
import com.seldedex.ma2.stubs.server.StubServer
import com.seldedex.ma2.view.common.ShareDataHolder
import com.seldedex.ma2.view.fragment.searchScreen.SearchActivity
import com.seldedex.ma2.view.in_app_browser.NautilusInAppBrowserActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The home tab of the main screen, on the app's own start. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : ServerTest() {
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The screens that clicking [view] starts (the app's own start may start one meanwhile). */
    private fun MainActivity.opens(view: View): List<String?> {
        view.performClick()
        // generateSequence stops at the first null, so all starts recorded so far are returned in
        // order. An intent without a component gives a null entry.
        return generateSequence { shadowOf(this).nextStartedActivity }.map { it.component?.className }.toList()
    }

    /**
     * Returns the row bound at that position, or its child with the given id. The row must already
     * be bound, or the !! fails.
     */
    private fun MainActivity.row(list: Int, position: Int, button: Int? = null) =
        findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
            .let { if (button == null) it else it.findViewById<View>(button) }

    private fun addFavoriteShop(shopId: Int) {
        var added = false
        // Only the success callback sets the flag, so a failure leaves the wait unsatisfied.
        NautilusShop.setFavoriteShop(shopId, object : NautilusShop.ResponseListener<Unit> {
            override fun onApiProcessFailure(error: ShopApiError) {}
            override fun onFailure(exception: Exception) {}
            override fun onSuccess(result: Unit) {
                added = true
            }
        })
        waitUntil { added }
    }

    @Test
    fun homeShowsFavoriteStoresAndContentsFromTheServerAndOpensThem() {
        addFavoriteShop(1)
        val main = home()
        // The contents and the favourite store card load separately; the wait needs a text from
        // each.
        waitUntil { "年末年始の営業時間について" in texts(main) && "ダイソー 渋谷駅前店" in texts(main) }
        assertTrue("ダイソーからのお知らせ" in texts(main))

        assertTrue(ContentDetailActivity::class.java.name in main.opens(main.row(R.id.rv_contents, 0)))
        assertTrue(NautilusShopDetailActivity::class.java.name in main.opens(main.row(R.id.rv_favorite_store_list, 0, R.id.btn_shop_detail)))
        assertTrue(SearchActivity::class.java.name in main.opens(main.row(R.id.rv_favorite_store_list, 0, R.id.btn_inventory_search)))
        // Tapping the stock search button also makes this store the current shop.
        assertEquals(1, ShareDataHolder.shop!!.shopId)
        assertTrue(NautilusNotificationListViewActivity::class.java.name in main.opens(main.findViewById(R.id.icon_notification)))

        // The pager id lives in the banner module's R. ViewPager2's first child is its inner
        // RecyclerView, and its first item must be bound before it is clicked.
        val banners = main.findViewById<ViewPager2>(com.seldedex.ma2.banner.R.id.pager)
        waitUntil { (banners.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) != null }
        val banner = (banners.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(NautilusInAppBrowserActivity::class.java.name in main.opens(banner))
        // The banner click also sends an action log naming banner 11.
        waitUntil { server.bannerActionLogs().any { it.contains("\"n_banner_id\":11,") } }
    }

    @Test
    @Config(shadows = [ShadowFirebaseAnalytics::class])
    fun homeControlsSendTheirEventsToBothAnalyticsPlugins() {
        addFavoriteShop(1)
        val main = home()
        waitUntil { "年末年始の営業時間について" in texts(main) && "ダイソー 渋谷駅前店" in texts(main) }
        // Cleared after loading, so only the actions below are compared.
        Amplitude.events.clear()
        ShadowFirebaseAnalytics.events.clear()

        main.opens(main.row(R.id.rv_favorite_store_list, 0, R.id.btn_shop_detail))
        main.opens(main.row(R.id.rv_favorite_store_list, 0, R.id.btn_inventory_search))
        main.opens(main.findViewById(R.id.btn_search_store))
        main.opens(main.findViewById(R.id.btn_shop_entry))
        val contents = main.findViewById<RecyclerView>(R.id.rv_contents)
        val t = SystemClock.uptimeMillis()
        // A hand-built swipe on the contents list: down at x 200, two moves left to x 20, then up,
        // all with one timestamp.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 200f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 20f, MotionEvent.ACTION_UP to 20f)) {
            contents.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        }
        // Switching to the store tab is expected to log the last listed event.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_store

        val names = listOf("tap favorite store information", "tap favorite stores stock", "tap search store/stock",
            "tap add favorite store", "swipe contents", "tap online store")
        assertEquals(names, Amplitude.events.map { it.eventType }.filter { it in names })
        assertEquals(names.map { it.replace(' ', '_') }, ShadowFirebaseAnalytics.events.map { it.first }.filter { it.replace('_', ' ') in names })
        // The two favourite-store events carry the shop id and name. Firebase receives the name
        // with its space turned into an underscore: "ダイソー 渋谷駅前店" becomes "ダイソー_渋谷駅前店".
        for (name in names.take(2)) {
            val properties = Amplitude.events.first { it.eventType == name }.eventProperties!!
            assertEquals("1" to "ダイソー 渋谷駅前店", properties["店舗ID"] to properties["店舗名"])
            val params = ShadowFirebaseAnalytics.events.first { it.first == name.replace(' ', '_') }.second!!
            assertEquals("1" to "ダイソー_渋谷駅前店", params.getString("店舗ID") to params.getString("店舗名"))
        }
    }

    @Test
    fun offlineRefreshKeepsTheListsAndShowsItsMessage() {
        val main = home()
        waitUntil { "年末年始の営業時間について" in texts(main) }
        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network's capabilities leaves the app without a connection, while
        // the already loaded lists stay.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh shows the network-error toast and keeps the contents already shown.
        waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.msg_network_error) }
        assertTrue("年末年始の営業時間について" in texts(main))
    }

    @Test
    fun withoutTheServerTheHomeShowsTheEmptyStoreCardAndNoContents() {
        // Built inside offline, home ends showing the card for having no favourite store, with the
        // contents list hidden and both loading indicators gone.
        val main = offline {
            home().also { main -> waitUntil { main.findViewById<View>(R.id.ll_no_favorite_store).isShown } }
        }
        assertFalse(main.findViewById<View>(R.id.rv_contents).isShown)
        assertFalse(main.findViewById<View>(R.id.ll_content_list_loading).isShown)
        assertFalse(main.findViewById<View>(R.id.ll_store_list_loading).isShown)
    }
}
