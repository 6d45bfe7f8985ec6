package com.seldedex.ma2.shop

import com.seldedex.ma2.*
import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.ma2.R
import com.seldedex.ma2.app.BasicShopSearchViewActivity
import com.seldedex.ma2.appnavigation.NautilusNavigation
import com.seldedex.ma2.shop.view.NautilusShopDetailActivity
import com.seldedex.ma2.shop.view.NautilusShopSearchWordActivity
import com.seldedex.ma2.stubs.ShadowLocationServices
import com.seldedex.ma2.stubs.server.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class ShopTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = awaitStart()

    /** J11: search by word, open the shop's detail, add it to the favourites. */
    @Test
    fun searchByWordOpensDetailWhoseToggleAddsFavourite() {
        val search = searchNearShibuya()
        search.findViewById<View>(R.id.shop_search_bar_editor_input)!!.performClick()
        val wordRequest = shadowOf(search).nextStartedActivityForResult.intent
        val word = Robolectric.buildActivity(NautilusShopSearchWordActivity::class.java, wordRequest).setup().get()
        word.findViewById<EditText>(R.id.text_input_edit_search)!!.apply { setText("新宿") }
            .onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(search).receiveResult(wordRequest, shadowOf(word).resultCode, shadowOf(word).resultIntent)
        waitUntil { search.shopList.shops.map { it.shopId } == listOf(3) }

        val recycler = search.findViewById<RecyclerView>(R.id.recycler)!!
        waitUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(NautilusShopDetailActivity::class.java, shadowOf(search).nextStartedActivity)
            .setup().get()
        val favorite = detail.findViewById<CheckBox>(R.id.checkbox_favorite)!!
        waitUntil { favorite.isEnabled }
        favorite.performClick()
        waitUntil { favorite.isEnabled }
        assertEquals(listOf(3), favoriteIds())
    }

    @Test
    fun searchRules() {
        // near the user: within the range, nearest first
        assertEquals(listOf(1, 2, 3, 4), searchNearShibuya().shopList.shops.map { it.shopId })
        assertEquals(listOf(4, 5, 6), shops { NautilusShop.searchShop(null, listOf(11), null, null, null, null, it) }.map { it.shopId })
        assertEquals(listOf(6), shops { NautilusShop.searchShop(null, null, listOf(14), null, null, null, it) }.map { it.shopId })
        assertEquals(listOf(2, 1), shops {
            NautilusShop.searchShop("渋谷区", null, null, 35.6702, 139.7027,
                listOf(ShopSortKey(ShopSortKey.KeyName.LATITUDE, ShopSortKey.Order.ASCENDING)), it)
        }.map { it.shopId })
    }

    @Test
    fun removingFavouriteTakesItOffTheList() {
        listOf(5, 2).forEach { id -> await<Unit> { NautilusShop.setFavoriteShop(id, it) } }
        assertEquals(listOf(5, 2), favoriteIds())
        await<Unit> { NautilusShop.removeFavoriteShop(5, it) }
        assertEquals(listOf(2), favoriteIds())
    }

    @Test
    fun deniedLocationSearchesWithoutPosition() {
        val search = Robolectric.buildActivity(BasicShopSearchViewActivity::class.java).setup().get()
        val request = shadowOf(search).lastRequestedPermission
        search.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { search.shopList.shops.isNotEmpty() }
        assertEquals(app.getString(R.string.ma_shop_location_unavailable), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(1, 2, 3, 4, 5, 6), search.shopList.shops.map { it.shopId })
        assertEquals(listOf(null), search.shopList.shops.map { it.distance }.distinct())
    }

    private fun searchNearShibuya(): BasicShopSearchViewActivity {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 35.6580
            longitude = 139.7016
        }
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location)
        assertTrue(NautilusNavigation.navigate("shop_search"))
        val search = next() as BasicShopSearchViewActivity
        waitUntil { search.shopList.shops.isNotEmpty() }
        return search
    }

    private fun favoriteIds() =
        shops { NautilusShop.getFavoriteShopList(NautilusFavoriteShopSortOrder.ASCENDING, it) }.map { it.shopId }

    private fun shops(call: (NautilusShop.ShopListResponseListener) -> Unit): List<Shop> =
        await { listener -> call(object : NautilusShop.ShopListResponseListener, NautilusShop.ResponseListener<List<Shop>> by listener {}) }

    /** Runs the call and waits for its success; a failure fails the test. */
    private fun <T> await(call: (NautilusShop.ResponseListener<T>) -> Unit): T {
        var answer: Result<T>? = null
        call(object : NautilusShop.ResponseListener<T> {
            override fun onApiProcessFailure(error: ShopApiError) { answer = Result.failure(AssertionError(error.toString())) }
            override fun onFailure(exception: Exception) { answer = Result.failure(exception) }
            override fun onSuccess(result: T) { answer = Result.success(result) }
        })
        waitUntil { answer != null }
        return answer!!.getOrThrow()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
