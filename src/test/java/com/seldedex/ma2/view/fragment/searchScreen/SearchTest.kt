/*
 * Exercises product search under Robolectric. It covers the "search" route's screen with its
 * categories, keyword input with history and suggestions, barcode scanning, paging, stock and
 * nearby-store lookups, and error dialogs. It also calls UniSearchRepository,
 * DaisoInventoryRepository and LocalStorage directly. The screen tests share one path: openSearch
 * waits for categories, a search runs through startSearchResultActivity or the input box, and the
 * test waits on counts, row texts or dialog texts. The chosen shop in ShareDataHolder and the code
 * in CodeCamera are reset before each test. Request logs are checked through server.taglogHits.
 */
package com.seldedex.ma2.view.fragment.searchScreen

import com.seldedex.ma2.*
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.ma2.R
import com.seldedex.ma2.app.BasicCodeReaderActivity
import com.seldedex.ma2.appnavigation.NautilusNavigation
import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreDetailParams
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreParams
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoDetailParams
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoParams
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoResult
import com.seldedex.ma2.datasource.api.request.RequestLogTag
import com.seldedex.ma2.datasource.api.response.ResponseUniModelNumberSuggest
import com.seldedex.ma2.datasource.local.LocalStorage
import com.seldedex.ma2.repository.DaisoInventoryRepository
import com.seldedex.ma2.repository.UniSearchRepository
import com.seldedex.ma2.shop.NautilusShop
import com.seldedex.ma2.shop.Shop
import com.seldedex.ma2.shop.ShopApiError
import com.seldedex.ma2.stubs.device.CodeCamera
import com.seldedex.ma2.stubs.server.StubServer
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.view.common.ShareDataHolder
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SearchTest : ServerTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        awaitStart()
        // Both are shared objects. A shop or code left by an earlier test would otherwise change
        // the shop type, the stock lookups or the reader's result.
        ShareDataHolder.shop = null
        CodeCamera.code = null
    }

    /**
     * The shop id is the code as an Int, so "0002" gives 2. Only the name and code are set besides
     * it; the remaining fields are null, false or empty.
     */
    private fun shop(code: String, name: String) =
        Shop(code.toInt(), name, code, null, null, null, null, null, null, null, false, emptyList(), emptyList(), emptyList())

    /**
     * text returns null when the view is missing, while view and list fail at once. count treats a
     * missing list or adapter as 0, so waits can poll before the list exists.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    private fun Activity.view(id: Int) = findViewById<View>(id)!!
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)!!
    private fun Activity.count(id: Int) = findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0
    /**
     * Reads only the latest dialog, whether or not it is still showing.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** The search screen as the route "search" opens it. */
    private fun openSearch(): SearchActivity {
        assertTrue(NautilusNavigation.navigate("search"))
        // Returns once at least one category row exists, so each test starts from a loaded screen.
        return (next() as SearchActivity).also { activity -> waitUntil { activity.count(R.id.rv_categories) > 0 } }
    }

    /** Categories, then a keyword's results with stock, a product's detail and nearby stores. */
    @Test
    fun searchFromCategoriesToNearbyStock() {
        val activity = openSearch()
        assertTrue(texts(activity.list(R.id.rv_categories)).contains("キッチン用品"))

        var favourite = false
        // Makes shop 1 a favourite before searching. The store dialog below is then expected to
        // hold one row, and picking it shows that shop's name as the current shop.
        NautilusShop.setFavoriteShop(1, object : NautilusShop.ResponseListener<Unit> {
            override fun onApiProcessFailure(error: ShopApiError) {}
            override fun onFailure(exception: Exception) {}
            override fun onSuccess(result: Unit) { favourite = true }
        })
        waitUntil { favourite }

        activity.startSearchResultActivity("ポリプロピレン", null, "ポリプロピレン")
        // 22 hits for this keyword; the label appends 件 to the count.
        waitUntil { activity.text(R.id.txt_number_of_docs) == "22件" }
        activity.view(R.id.ll_store).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rv_store_list)?.childCount == 1 }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_store_list)!!.getChildAt(0)
            .findViewById<View>(R.id.ll_store_item)!!.performClick()
        val row = activity.list(R.id.rv_result_list).getChildAt(0)
        // The first row's stock label may be any of the three states, depending on the stock
        // server's answer.
        waitUntil { texts(row).any { it in listOf("在庫あり", "残りわずか", "在庫なし") } }
        assertEquals("ダイソー 渋谷駅前店", activity.text(R.id.txt_shop_name))

        row.performClick()
        // The detail is ready once the SKU status icon has a content description. The code label's
        // text after the full-width colon is the SKU that the product log must contain.
        waitUntil { activity.findViewById<View>(R.id.img_sku_status)?.contentDescription?.isNotEmpty() == true }
        val sku = activity.text(R.id.txt_product_code)!!.substringAfter("：")

        activity.view(R.id.btn_nearby_shop_search).performClick()
        // The nearby stores reuse rv_result_list, so the marker view must also be present;
        // otherwise the old result rows could end the wait.
        waitUntil { activity.findViewById<View>(R.id.txt_nearby_stores_searched) != null && activity.count(R.id.rv_result_list) > 0 }
        val stores = (0 until 5).map { texts(activity.list(R.id.rv_result_list).getChildAt(it)).first() }
        // Each row's first text carries a prefix before a space, so only the part after it is
        // compared, for the first five rows in order.
        assertEquals(listOf("原宿店", "新宿東口店", "池袋店", "吉祥寺店", "横浜駅西口店"), stores.map { it.substringAfter(" ") })

        val logs = server.taglogHits()
        // One log for the keyword search with the search page type, and one for the product with
        // the product page type and the SKU read above.
        assertTrue(logs.any { it["word"] == "ポリプロピレン" && it["pageType"] == Constants.SEARCH_STRING })
        assertTrue(logs.any { it["item"] == sku && it["pageType"] == Constants.PRODUCT_STRING })
    }

    /** The search box's input shows the history, the server's suggestions while typing, and searches on done. */
    @Test
    fun keywordInputSuggestsAndSearches() {
        // Saved oldest first; the list shows the newest first.
        LocalStorage.getInstance().apply { saveSearchHistory("収納"); saveSearchHistory("ポリプロピレン") }
        val activity = openSearch()
        activity.view(R.id.ll_search_box).performClick()
        // Re-read on each call, keeping only the visible texts, so hidden rows are not counted.
        val rows = { textViews(activity.list(R.id.rv_search_list)).filter { it.isShown }.map { it.text.toString() } }
        val history = listOf("検索履歴", "ポリプロピレン", "収納")
        waitUntil { rows().take(3) == history }

        val box = activity.findViewById<EditText>(R.id.tf_search)
        box.setText("イヤホン")
        waitUntil { "BT-EP01" in rows() }
        // Typing replaces the history with the server's suggestions: a category header with two
        // categories, then a keyword header with two keywords and the model number BT-EP01.
        assertEquals(listOf("カテゴリ", "電気小物", "オーディオ", "キーワード", "ワイヤレスイヤホン", "有線イヤホン", "BT-EP01"), rows())
        activity.view(R.id.icon_clear_keyword).performClick()
        waitUntil { rows().take(3) == history }
        assertEquals("", box.text.toString())

        box.setText("イヤホン")
        // Done runs the search with 2 hits and puts the keyword at the head of the history, ahead
        // of the earlier entries.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { activity.text(R.id.txt_number_of_docs) == "2件" }
        assertEquals(listOf("イヤホン", "ポリプロピレン"), LocalStorage.getInstance().getSearchHistories().take(2))

        // back on the input: a suggestion answered after the field was cleared leaves the history,
        // and an error shows one dialog although the input's view was made twice
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.findViewById<EditText>(R.id.tf_search)?.isShown == true }
        // Looked up again after going back, since the input's view was made anew.
        val again = activity.findViewById<EditText>(R.id.tf_search)
        again.setText("イヤホン")
        again.text.clear()
        settle()
        // After settling, the first four rows must still be the header and the three histories,
        // with the last search newest.
        assertEquals(listOf("検索履歴", "イヤホン", "ポリプロピレン", "収納"), rows().take(4))
        // With no active network the next keystroke's suggestion request fails, and exactly one
        // dialog must then be showing.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        again.setText("収納")
        settle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
    }

    /** The barcode icon's reader returns a 12-digit code, searched with its leading zero. */
    @Test
    fun scannedCodeFindsItsProduct() {
        val activity = openSearch()
        activity.view(R.id.icon_barcode).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        CodeCamera.code = "497185000022"
        // The reader is built from the started intent with the code preset. Idling the main looper
        // lets it read the code and finish.
        val reader = Robolectric.buildActivity(BasicCodeReaderActivity::class.java, started.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(reader.isFinishing)

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(reader).resultIntent)
        waitUntil { activity.text(R.id.txt_number_of_docs) == "1件" }
        // The 12-digit code is searched with a leading 0, so 497185000022 becomes 0497185000022,
        // shown in the header with one hit.
        assertEquals("0497185000022", activity.text(R.id.txt_header_title))
    }

    @Test
    fun categoriesAreSplitByShopType() {
        val repository = UniSearchRepository.getInstance()
        runBlocking { repository.fetchCategories() }
        // Each shop type gets its own categories: DAISO the five plain ids, and THREEPPY and
        // standard products the ids with the prefixes 00115: and 00116:.
        assertEquals(listOf("001", "002", "003", "004", "005"), repository.getCategories(ShopType.DAISO).map { it.id })
        assertTrue(repository.getCategories(ShopType.THREEPPY).all { it.id.startsWith("00115:") })
        assertTrue(repository.getCategories(ShopType.STANDARD_PRODUCTS).all { it.id.startsWith("00116:") })

        ShareDataHolder.shop = shop("0002", "THREEPPY 原宿店")
        assertEquals(ShopType.THREEPPY, ShareDataHolder.getShopType())
        val activity = openSearch()
        // With a THREEPPY shop current, the screen lists exactly the THREEPPY categories, in the
        // repository's order.
        assertEquals(repository.getCategories(ShopType.THREEPPY).map { it.name }, texts(activity.list(R.id.rv_categories)))
    }

    @Test
    fun historyIsNewestFirstAndCapped() {
        val storage = LocalStorage.getInstance()
        (0 until 25).forEach { storage.saveSearchHistory("q$it") }
        storage.saveSearchHistory("q10")
        val histories = storage.getSearchHistories()
        assertEquals(listOf("q10", "q24", "q23"), histories.take(3))
        assertEquals(Constants.MAX_SEARCH_HISTORY_SIZE, histories.size)
    }

    @Test
    fun resultListLoadsTheNextPageNearItsEnd() {
        val activity = openSearch()
        activity.startSearchResultActivity("ポリプロピレン", null, "ポリプロピレン")
        // The first page holds 20 of the 22 hits; scrolling to the last loaded row, index 19,
        // brings in the remaining 2.
        waitUntil { activity.count(R.id.rv_result_list) == 20 }
        activity.list(R.id.rv_result_list).scrollToPosition(19)
        waitUntil { activity.count(R.id.rv_result_list) == 22 }
    }

    /** With a store chosen, a search with no hits asks the stock server nothing and ends at the no-result message. */
    @Test
    fun noHitsInTheChosenStoreShowNoResultWithoutError() {
        ShareDataHolder.shop = shop("0004", "ダイソー 池袋店")
        val activity = openSearch()
        activity.startSearchResultActivity("ぬいぐるみ", null, "ぬいぐるみ")
        // Shop 0004 has no hits for this keyword. The no-result message takes the list's place,
        // and getLatestDialog staying null shows no dialog ever appeared.
        waitUntil { activity.text(R.id.txt_number_of_docs) == "0件" }
        assertTrue(activity.view(R.id.error_message).isShown)
        assertEquals(app.getString(R.string.search_no_result), activity.text(R.id.error_message))
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun offlineSearchShowsTheNetworkMessage() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // The network is removed before the screen exists. The activity is built directly,
        // skipping the route and the category wait, and one idle is enough for the network-error
        // dialog.
        val activity = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(app)).setup().get()
        activity.startSearchResultActivity("収納", null, "収納")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialogTexts().contains(app.getString(R.string.msg_network_error)))
    }

    @Test
    fun serverErrorCodeShowsItsMessage() {
        val activity = openSearch()
        activity.startSearchResultActivity(null, "999", "999")
        // Searching with 999 as the second argument is expected to end in a dialog showing the
        // invalid-request message from Constants.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(dialogTexts().contains(Constants.INVALID_REQUEST_PARAMS_MESSAGE))
    }

    @Test
    fun uniSearchRepositoryCallsTheServer() = runBlocking {
        val repository = UniSearchRepository.getInstance()
        assertTrue(repository.fetchCategories() is Result.Success)
        val search = repository.searchResult("収納", "", 1, false) as Result.Success
        // The keyword alone totals 8 hits; within category 002 every doc's first category code is
        // 002.
        assertEquals(8, search.data.response.total)
        val inCategory = repository.searchResultCategories("収納", "002") as Result.Success
        assertTrue(inCategory.data.response.docs.all { it.categoryCode!!.first() == "002" })
        val suggest = repository.suggest("BT-EP01") as Result.Success
        // The suggest response is a JSON object whose modelnumber member is parsed separately into
        // its own model.
        val models = Gson().fromJson(suggest.data.response.asJsonObject["modelnumber"], ResponseUniModelNumberSuggest::class.java)
        assertEquals("BT-EP01", models.docs.item.first().name)
        repository.searchResultLog(RequestLogTag(uID = "u", newID = 0, count = null, word = "収納", pageType = "search"))
        repository.resultDetailLog(RequestLogTag(uID = "u", newID = 0, count = null, item = "x", pageType = "product"))
        // Both log calls must reach the server's tag log, found by word and by item.
        assertTrue(server.taglogHits().any { it["word"] == "収納" } && server.taglogHits().any { it["item"] == "x" })
    }

    @Test
    fun daisoInventoryRepositoryCallsTheServer() = runBlocking {
        val repository = DaisoInventoryRepository.getInstance()
        val stock = repository.fetchWarehouseInventories(DaisoStoreZaikoParams("local-access-key", "local-company", "now",
            listOf(DaisoStoreZaikoDetailParams("0001", listOf("4549131000016"))))) as Result.Success
        // Stock for the item in store 0001 reads "10", kept as a string.
        assertEquals("10", stock.data.result!!.details.first().inventories.first().zaiko)
        val nearby = repository.fetchNearbyStores(DaisoNearbyStoreParams("local-access-key", "local-company", "now",
            listOf(DaisoNearbyStoreDetailParams("0001", "4549131000016")))) as Result.Success
        // The nearby stores for the same item begin with store 0002.
        assertEquals("0002", nearby.data.body!!.result!!.details!!.first().inventories!!.first().storeCode)
        val wrongKey = repository.fetchWarehouseInventories(DaisoStoreZaikoParams("wrong", "local-company", "now",
            listOf(DaisoStoreZaikoDetailParams("0001", listOf("4549131000016")))))
        // A wrong access key comes back as Result.Error rather than as a thrown exception.
        assertTrue(wrongKey is Result.Error)
        // a result without its detail key reads as no details
        assertEquals(emptyList<Any>(), Gson().fromJson("""{"error_code":"0"}""", DaisoStoreZaikoResult::class.java).details)
    }
}
