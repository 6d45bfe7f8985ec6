package com.seldedex.ma2.view.fragment.topScreen

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.seldedex.ma2.R
import com.seldedex.ma2.app.MainActivity
import com.seldedex.ma2.content.offline
import com.seldedex.ma2.content.startServer
import com.seldedex.ma2.content.stopServer
import com.seldedex.ma2.content.texts
import com.seldedex.ma2.content.view.ContentDetailActivity
import com.seldedex.ma2.content.waitUntil
import com.seldedex.ma2.notification_ui.view.NautilusNotificationListViewActivity
import com.seldedex.ma2.shop.NautilusShop
import com.seldedex.ma2.shop.ShopApiError
import com.seldedex.ma2.shop.view.NautilusShopDetailActivity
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
import org.robolectric.shadows.ShadowToast

/** J6: the home tab of the main screen, on the app's own start. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun start() {
            server = startServer()
        }

        @JvmStatic
        @AfterClass
        fun stop() = stopServer(server)
    }

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.started() = shadowOf(this).nextStartedActivity.component!!.className

    private fun MainActivity.click(list: Int, position: Int, button: Int? = null) =
        findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView
            .let { if (button == null) it else it.findViewById<View>(button) }.performClick()

    private fun addFavoriteShop(shopId: Int) {
        var added = false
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
        waitUntil { "年末年始の営業時間について" in texts(main) && "ダイソー 渋谷駅前店" in texts(main) }
        assertTrue("ダイソーからのお知らせ" in texts(main))

        main.click(R.id.rv_contents, 0)
        assertEquals(ContentDetailActivity::class.java.name, main.started())
        main.click(R.id.rv_favorite_store_list, 0, R.id.btn_shop_detail)
        assertEquals(NautilusShopDetailActivity::class.java.name, main.started())
        main.click(R.id.rv_favorite_store_list, 0, R.id.btn_inventory_search)
        assertEquals(SearchActivity::class.java.name, main.started())
        assertEquals(1, ShareDataHolder.shop!!.shopId)
        main.findViewById<View>(R.id.icon_notification).performClick()
        assertEquals(NautilusNotificationListViewActivity::class.java.name, main.started())

        val banners = main.findViewById<ViewPager2>(com.seldedex.ma2.banner.R.id.pager)
        waitUntil { (banners.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) != null }
        (banners.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(NautilusInAppBrowserActivity::class.java.name, main.started())
        waitUntil { server.bannerActionLogs().any { it.contains("\"n_banner_id\":11,") } }
    }

    @Test
    fun offlineRefreshKeepsTheListsAndShowsItsMessage() {
        val main = home()
        waitUntil { "年末年始の営業時間について" in texts(main) }
        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, null)
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.msg_network_error) }
        assertTrue("年末年始の営業時間について" in texts(main))
    }

    @Test
    fun withoutTheServerTheHomeShowsTheEmptyStoreCardAndNoContents() {
        val main = offline {
            home().also { main -> waitUntil { main.findViewById<View>(R.id.ll_no_favorite_store).isShown } }
        }
        assertFalse(main.findViewById<View>(R.id.rv_contents).isShown)
        assertFalse(main.findViewById<View>(R.id.ll_content_list_loading).isShown)
        assertFalse(main.findViewById<View>(R.id.ll_store_list_loading).isShown)
    }
}
