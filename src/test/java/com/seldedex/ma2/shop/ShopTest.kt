/*
 * Exercises shop search, shop detail and favourites against the stub server, with
 * `ShadowLocationServices` installed. `searchNearShibuya` grants coarse location, seeds a last
 * network fix at 35.6580, 139.7016, and opens the search through its route. Screens started for a
 * result are built from the recorded request intent, and their result is handed back with
 * `receiveResult`, since Robolectric does not pass results between activities by itself. Library
 * calls become plain values through `await`, which waits for one of three callbacks and rethrows
 * failures; `shops` adapts it to the shop-list listener. One test runs a second server whose
 * `stores.json` lacks one shop's coordinates.
 */
package com.seldedex.ma2.shop

import com.seldedex.ma2.*
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.android.Amplitude
import com.seldedex.ma2.R
import com.seldedex.ma2.app.BasicShopSearchViewActivity
import com.seldedex.ma2.appnavigation.NautilusNavigation
import com.seldedex.ma2.shop.view.NautilusPrefectureActivity
import com.seldedex.ma2.shop.view.NautilusShopDetailActivity
import com.seldedex.ma2.shop.view.NautilusShopSearchTagActivity
import com.seldedex.ma2.shop.view.NautilusShopSearchWordActivity
import com.seldedex.ma2.stubs.ShadowFirebaseAnalytics
import com.seldedex.ma2.stubs.ShadowLocationServices
import com.seldedex.ma2.stubs.server.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class ShopTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = awaitStart()

    /** Search by word, open the shop's detail, add it to the favourites. */
    @Test
    fun searchByWordOpensDetailWhoseToggleAddsFavourite() {
        val search = searchNearShibuya()
        // Tapping the search bar starts the word screen for a result, and its request intent is
        // built into a real activity.
        search.findViewById<View>(R.id.shop_search_bar_editor_input)!!.performClick()
        val wordRequest = shadowOf(search).nextStartedActivityForResult.intent
        val word = Robolectric.buildActivity(NautilusShopSearchWordActivity::class.java, wordRequest).setup().get()
        word.findViewById<EditText>(R.id.text_input_edit_search)!!.apply { setText("新宿") }
            .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Hands the word screen's result back to the search screen, which then searches for that
        // word.
        shadowOf(search).receiveResult(wordRequest, shadowOf(word).resultCode, shadowOf(word).resultIntent)
        // Only shop 3 matches the word.
        waitUntil { search.shopList.shops.map { it.shopId } == listOf(3) }
        val detail = openFirstShop(search)
        val favorite = detail.findViewById<CheckBox>(R.id.checkbox_favorite)!!
        waitUntil { favorite.isEnabled }
        favorite.performClick()
        // The second wait lets the favourite request finish before the server's list is read.
        waitUntil { favorite.isEnabled }
        assertEquals(listOf(3), favoriteIds())
    }

    /** The detail's images and links in order; the number, the route and a link start their apps. */
    @Test
    fun detailShowsImagesAndLinksAndStartsDialerMapAppAndLinks() {
        Amplitude.events.clear()
        val search = searchNearShibuya()
        val detail = openFirstShop(search)
        val images = detail.findViewById<ViewGroup>(R.id.shop_detail_image_container)!!
        // Waits for exactly two images, each with a loaded drawable.
        waitUntil { images.childCount == 2 && images.children.all { (it as ImageView).drawable != null } }
        val links = textViews(detail.window.decorView).filter { it.id == R.id.button_external_link }
        // The links keep their order, and the second one shows its URL as its text.
        assertEquals(listOf("公式オンラインストア", "https://www.example.com/flyer"), links.map { it.text.toString() })
        links[0].performClick()
        val tab = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertTrue(tab.dataString!!.endsWith("/platform/pages/shop.html"))
        detail.findViewById<TextView>(R.id.text_view_body_1)!!.performClick()
        // The phone text starts `ACTION_DIAL`, which opens the dialer without calling.
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:03-0000-0001"), shadowOf(detail).nextStartedActivity.run { listOf(action, dataString) })
        detail.findViewById<View>(R.id.button_show_route)!!.performClick()
        // The route button opens a `geo:` URI that begins with the shop's coordinates.
        assertTrue(shadowOf(detail).nextStartedActivity.dataString!!.startsWith("geo:35.659,139.7006"))
        // The three taps must each send their own event, in this order.
        assertEquals(listOf("tap store web", "tap store tel number", "tap map app"),
            Amplitude.events.map { it.eventType }.filter { it.startsWith("tap") }.distinct())
        // The web event carries the tapped link's label.
        assertEquals("公式オンラインストア", Amplitude.events.last { it.eventType == "tap store web" }.eventProperties!!["リンク文言"])

        // A copy of `stores.json` without one latitude and longitude pair. If that exact text were
        // absent, `replace` would change nothing.
        val stores = Files.readString(Paths.get("stubs", "data", "stores.json")).replace(", \"lati\": \"35.7295\", \"longi\": \"139.7109\"", "")
        // Opens shop 4's detail inside `using`, waits until `loading_view` is hidden, and keeps
        // the activity for the checks below.
        val bare = using(serverWith("stores.json", stores)) {
            open(NautilusShopDetailActivity.createIntent(app, 4)).also { waitUntil { !it.findViewById<View>(R.id.loading_view)!!.isVisible } }
        }
        // Without coordinates the name still loads, while the images, the route button and the
        // external links are all absent.
        assertEquals("ダイソー 池袋店", bare.findViewById<TextView>(R.id.text_view_shop_name)!!.text.toString())
        assertEquals(0, bare.findViewById<ViewGroup>(R.id.shop_detail_image_container)!!.childCount)
        assertFalse(bare.findViewById<View>(R.id.button_show_route)!!.isVisible)
        assertTrue(textViews(bare.window.decorView).none { it.id == R.id.button_external_link })
    }

    /** The search screens' events reach both analytics plugins with their properties. */
    @Test
    @Config(shadows = [ShadowFirebaseAnalytics::class])
    fun searchEventsReachBothAnalyticsPlugins() {
        Amplitude.events.clear()
        ShadowFirebaseAnalytics.events.clear()
        val search = searchNearShibuya()
        // The filter button starts the tag screen for a result.
        search.findViewById<View>(R.id.shop_search_bar_filter)!!.performClick()
        val tagRequest = shadowOf(search).nextStartedActivityForResult.intent
        val tag = Robolectric.buildActivity(NautilusShopSearchTagActivity::class.java, tagRequest).setup().get()
        waitUntil { textViews(tag.window.decorView).any { it.text.toString() == "駐車場あり" } }
        // `single` also fails the test if the parking tag's text appears more than once.
        textViews(tag.window.decorView).single { it.text.toString() == "駐車場あり" }.performClick()
        // The tag container's second child starts the prefecture screen for a result.
        tag.findViewById<ViewGroup>(R.id.shop_search_tag_container)!!.getChildAt(1).performClick()
        val areaRequest = shadowOf(tag).nextStartedActivityForResult.intent
        val area = Robolectric.buildActivity(NautilusPrefectureActivity::class.java, areaRequest).setup().get()
        // Position 12 is scrolled into view first so that its holder exists; its checkbox picks
        // the area reported in the events below.
        val prefectures = area.findViewById<RecyclerView>(R.id.recycler)!!.apply { scrollToPosition(12) }
        waitUntil { prefectures.findViewHolderForAdapterPosition(12) != null }
        prefectures.findViewHolderForAdapterPosition(12)!!.itemView.findViewById<View>(R.id.checkbox)!!.performClick()
        // Results go back innermost first: from the area screen to the tag screen, then from the
        // tag screen to the search.
        shadowOf(tag).receiveResult(areaRequest, shadowOf(area).resultCode, shadowOf(area).resultIntent)
        tag.findViewById<View>(R.id.button_submit)!!.performClick()
        shadowOf(search).receiveResult(tagRequest, shadowOf(tag).resultCode, shadowOf(tag).resultIntent)
        // Shops 4 and 5 match, compared as a set so that their order does not matter.
        waitUntil { search.shopList.shops.map { it.shopId }.toSet() == setOf(4, 5) }
        // Reads each key from the last event with that name; a missing key gives null.
        fun sent(name: String, vararg keys: String) =
            keys.map { Amplitude.events.last { it.eventType == name }.eventProperties!![it] }
        // No keyword and no moved distance give null. The centre is the seeded position written as
        // "lat,lon", and the pin count is 2 for the two shops found.
        assertEquals(listOf(null, listOf("東京都"), listOf("駐車場あり"), "35.658,139.7016", null, 2),
            sent("done store search", "キーワード", "エリア", "設備", "検索時の中心座標", "検索時に動かした距離", "表示されてるピンの数"))
        val (_, done) = ShadowFirebaseAnalytics.events.last { it.first == "done_store_search" }
        // Firebase gets the same values as strings: lists in brackets and the count 2 as "2".
        assertEquals(listOf("[東京都]", "[駐車場あり]", "2"), listOf("エリア", "設備", "表示されてるピンの数").map { done!!.getString(it) })

        // The clear sends the condition-delete event carrying the conditions that were in force,
        // as checked below.
        search.findViewById<View>(R.id.button_search_condition_clear)!!.performClick()
        search.findViewById<View>(R.id.button_show_list)!!.performClick()
        // Each call builds a new word screen, so the second one reads the history left by the
        // first search.
        val word = { Robolectric.buildActivity(NautilusShopSearchWordActivity::class.java).setup().get() }
        word().findViewById<EditText>(R.id.text_input_edit_search)!!.apply { setText("新宿") }
            .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val history = word().findViewById<RecyclerView>(R.id.recycler)!!
        waitUntil { history.findViewHolderForAdapterPosition(0) != null }
        // Deletes the first history row, which is expected to be the word just searched.
        history.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_delete)!!.performClick()

        assertTrue(Amplitude.events.map { it.eventType }
            .containsAll(listOf("show store search filtering screen", "show store search area select")))
        assertEquals(listOf(null, listOf("東京都"), listOf("駐車場あり")),
            sent("tap store search condition delete", "キーワード", "エリア", "設備"))
        // Opening the list is expected to send the swipe event with its two properties.
        assertEquals(listOf("リンクタップ", 100), sent("swipe store list", "リスト表示したときの動き", "表示領域"))
        assertEquals(listOf("新宿"), sent("tap store keyword search history delete", "キーワード"))
        assertTrue(ShadowFirebaseAnalytics.events.map { it.first }.containsAll(listOf("show_store_search_filtering_screen",
            "show_store_search_area_select", "tap_store_search_condition_delete", "swipe_store_list",
            "tap_store_keyword_search_history_delete")))
    }

    @Test
    fun searchRules() {
        // near the user: within the range, nearest first
        assertEquals(listOf(1, 2, 3, 4), searchNearShibuya().shopList.shops.map { it.shopId })
        // The second argument alone, a list of ids, gives shops 4 to 6; the third alone gives shop
        // 6.
        assertEquals(listOf(4, 5, 6), shops { NautilusShop.searchShop(null, listOf(11), null, null, null, null, it) }.map { it.shopId })
        assertEquals(listOf(6), shops { NautilusShop.searchShop(null, null, listOf(14), null, null, null, it) }.map { it.shopId })
        // A word with a centre point and latitude ascending puts shop 2 before shop 1, the reverse
        // of the nearest-first order above.
        assertEquals(listOf(2, 1), shops {
            NautilusShop.searchShop("渋谷区", null, null, 35.6702, 139.7027,
                listOf(ShopSortKey(ShopSortKey.KeyName.LATITUDE, ShopSortKey.Order.ASCENDING)), it)
        }.map { it.shopId })
    }

    @Test
    fun removingFavouriteTakesItOffTheList() {
        // Favourites added as 5 then 2 are listed as 5, 2 under `ASCENDING`, so that order is not
        // by shop id.
        listOf(5, 2).forEach { id -> await<Unit> { NautilusShop.setFavoriteShop(id, it) } }
        assertEquals(listOf(5, 2), favoriteIds())
        await<Unit> { NautilusShop.removeFavoriteShop(5, it) }
        assertEquals(listOf(2), favoriteIds())
    }

    @Test
    fun deniedLocationSearchesWithoutPosition() {
        // No permission is granted here, so the screen requests it and the denial is fed back by
        // hand.
        val search = Robolectric.buildActivity(BasicShopSearchViewActivity::class.java).setup().get()
        val request = shadowOf(search).lastRequestedPermission
        search.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { search.shopList.shops.isNotEmpty() }
        // The denial must show the location-unavailable toast and still list all six shops.
        assertEquals(app.getString(R.string.ma_shop_location_unavailable), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(1, 2, 3, 4, 5, 6), search.shopList.shops.map { it.shopId })
        // Every distance is null because no position is known.
        assertEquals(listOf(null), search.shopList.shops.map { it.distance }.distinct())
    }

    private fun searchNearShibuya(): BasicShopSearchViewActivity {
        // The permission and the last fix are set before navigating, so the first search starts
        // from this point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 35.6580
            longitude = 139.7016
        }
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location)
        assertTrue(NautilusNavigation.navigate("shop_search"))
        // The screen started by the route is taken as the search activity and waited on until it
        // lists shops.
        val search = next() as BasicShopSearchViewActivity
        waitUntil { search.shopList.shops.isNotEmpty() }
        return search
    }

    /** Taps the first row of the list and opens the detail that it starts. */
    private fun openFirstShop(search: BasicShopSearchViewActivity): NautilusShopDetailActivity {
        val recycler = search.findViewById<RecyclerView>(R.id.recycler)!!
        waitUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row's tap only records an intent, which is built into the detail here.
        return Robolectric.buildActivity(NautilusShopDetailActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
    }

    /**
     * Favourite ids in the order the server returns for `ASCENDING`.
     */
    private fun favoriteIds() =
        shops { NautilusShop.getFavoriteShopList(NautilusFavoriteShopSortOrder.ASCENDING, it) }.map { it.shopId }

    /**
     * The object implements `ShopListResponseListener` by Kotlin delegation, forwarding every
     * `ResponseListener<List<Shop>>` method to `await`'s listener.
     */
    private fun shops(call: (NautilusShop.ShopListResponseListener) -> Unit): List<Shop> =
        await { listener -> call(object : NautilusShop.ShopListResponseListener, NautilusShop.ResponseListener<List<Shop>> by listener {}) }

    /** Runs the call and waits for its success; a failure fails the test. */
    private fun <T> await(call: (NautilusShop.ResponseListener<T>) -> Unit): T {
        // Null until any of the three callbacks fires; an API error becomes an `AssertionError`
        // carrying the error's text.
        var answer: Result<T>? = null
        call(object : NautilusShop.ResponseListener<T> {
            override fun onApiProcessFailure(error: ShopApiError) { answer = Result.failure(AssertionError(error.toString())) }
            override fun onFailure(exception: Exception) { answer = Result.failure(exception) }
            override fun onSuccess(result: T) { answer = Result.success(result) }
        })
        waitUntil { answer != null }
        // `getOrThrow` rethrows on the test thread rather than inside the callback.
        return answer!!.getOrThrow()
    }
}
