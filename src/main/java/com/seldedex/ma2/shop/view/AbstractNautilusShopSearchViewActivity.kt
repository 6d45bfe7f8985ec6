/*
 * Keeps the search conditions in fields: the word, the chosen tags, the prefectures and the last
 * position. Every change goes through search, which redraws the condition bar, sets the list to
 * loading and picks either the nearby list or the full search. Results reach both the list view
 * and the map through one listener, which delegates the failure paths to ShopListView. The map
 * arrives asynchronously, so showOnMap does nothing until it exists and is then called once with
 * the shops the list already holds. The word and tag screens return through activity result
 * launchers, which AndroidX requires to be registered before the activity starts; that is why they
 * are field initialisers.
 */
package com.seldedex.ma2.shop.view

import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.core.location.NautilusLocationProvider
import com.seldedex.ma2.databinding.FragmentNautilusShopSearchBinding
import com.seldedex.ma2.databinding.FragmentNautilusShopSearchResultListBinding
import com.seldedex.ma2.shop.NautilusShop
import com.seldedex.ma2.shop.Shop
import com.seldedex.ma2.shop.ShopSortKey

/**
 * Shop search: the shops near the user (by the position the activity gets as a
 * NautilusLocationProvider), or the shops matching the search word, the tags and the prefectures,
 * nearest first when the position is known; without a position the search runs without one. The
 * map shows a pin for each shop found that has a position. The word and tag screens and the shop
 * detail open through the intent creators the activity implements.
 */
abstract class AbstractNautilusShopSearchViewActivity : AppCompatActivity() {
    companion object {
        /** Opens with the list of shops expanded (route shop_list). */
        const val EXTRA_SHOW_LIST = "com.seldedex.ma2.shop.view.EXTRA_SHOW_LIST"
        /** Metres around the user within which the shops near the user are listed. */
        private const val NEARBY_RANGE = 10_000
    }

    private lateinit var binding: FragmentNautilusShopSearchBinding
    /**
     * Created in onCreate. It holds the shown shops, which the map reads once it becomes ready.
     */
    internal lateinit var shopList: ShopListView
    private var searchWord: String? = null
    /**
     * Chosen tags, grouped and keyed as the tag screen returns them. search and tagNameMap flatten
     * the groups.
     */
    private var selectedTagMap: Map<Int, List<ShopSearchTagForView>> = mapOf()
    /**
     * Prefecture codes. areas uses each one as a one-based index into R.array.ma_shop_prefectures.
     */
    private var selectedPrefectureCodeList: List<Int> = listOf()
    /**
     * Last position from the provider. It is set to null when an update fails, so the next search
     * runs without a position.
     */
    private var location: Location? = null
    /**
     * Null until getMapAsync delivers the map.
     */
    private var map: GoogleMap? = null

    /**
     * A confirmed word screen replaces the word, or sets it to null when the extra is absent, and
     * searches again. A cancel leaves everything as it was.
     */
    private val wordLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            searchWord = result.data?.getStringExtra(NautilusShopSearchWordActivity.EXTRA_SEARCH_WORD)
            search()
        }
    }
    /**
     * Tags and prefectures are both replaced from the returned intent. A cancel, or a result
     * without data, changes nothing.
     */
    private val tagLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == RESULT_OK && data != null) {
            selectedTagMap = NautilusShopSearchTagActivity.selectedTagMap(data)
            selectedPrefectureCodeList = NautilusShopSearchTagActivity.selectedPrefectureCodeList(data)
            search()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentNautilusShopSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The list's retry action is search itself. A tap opens the detail only when the subclass
        // implements NautilusShopDetailActivityIntentCreator; otherwise it does nothing.
        shopList = ShopListView(
            FragmentNautilusShopSearchResultListBinding.inflate(layoutInflater, binding.shopListContainer, true),
            ::search
        ) { shop ->
            (this as? NautilusShopDetailActivityIntentCreator)?.let {
                startActivity(it.createShopDetailActivityIntent(this, shop.shopId))
            }
        }
        val sheet = BottomSheetBehavior.from(binding.bottomSheet)
        // Expanding from the button or from the extra is reported as a link tap that shows 100
        // percent of the list.
        val showList = {
            sheet.state = BottomSheetBehavior.STATE_EXPANDED
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowStoreList())
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.SwipeStoreList(
                NautilusBasicAnalyticsEvent.StoreListDisplayAction.LINK_TAP, 100))
        }
        // When a drag of the list comes to rest, the share of the screen that the list then covers.
        sheet.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Set on a drag and cleared on the next state other than SETTLING. This way one event
            // goes out per drag, once the sheet has come to rest.
            private var dragged = false

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    dragged = true
                } else if (dragged && newState != BottomSheetBehavior.STATE_SETTLING) {
                    dragged = false
                    // The share is integer arithmetic on the parent's height. A parent 2000 px
                    // tall with the sheet top at 500 gives (2000 - 500) * 100 / 2000 = 75.
                    val height = (bottomSheet.parent as View).height
                    NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.SwipeStoreList(
                        NautilusBasicAnalyticsEvent.StoreListDisplayAction.SWIPE, (height - bottomSheet.top) * 100 / height))
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        // Reuses the map fragment that the fragment manager already holds, as after a recreation.
        // A new one is added only when none is there.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_container) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also { supportFragmentManager.beginTransaction().replace(R.id.map_container, it).commit() }
        mapFragment.getMapAsync { googleMap ->
            map = googleMap
            googleMap.setOnMarkerClickListener { marker ->
                (marker.tag as? Shop)?.let { NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapStorePinInMap(it.shopId, it.shopName)) }
                // Returning false keeps the map's default marker behaviour after the analytics
                // event.
                false
            }
            // Draws the results that arrived before the map was ready.
            showOnMap(shopList.shops)
        }
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowStoreSearchMap())
        // The sheet starts half expanded; EXTRA_SHOW_LIST then expands it fully.
        sheet.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        if (intent.getBooleanExtra(EXTRA_SHOW_LIST, false)) showList()
        binding.buttonShowList.setOnClickListener { showList() }
        binding.toolbar.setOnSearchWordClickListener {
            (this as? NautilusShopSearchWordActivityIntentCreator)?.let {
                wordLauncher.launch(it.createShopSearchWordActivityIntent(this, searchWord))
            }
        }
        binding.toolbar.setOnSearchWordClearListener {
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapStoreSearchConditionDelete(searchWord, null, null))
            searchWord = null
            search()
        }
        binding.toolbar.setOnFilterClickListener {
            (this as? NautilusShopSearchTagActivityIntentCreator)?.let {
                tagLauncher.launch(it.createShopSearchTagActivityIntent(this, selectedTagMap, selectedPrefectureCodeList))
            }
        }
        binding.buttonSearchConditionClear.setOnClickListener {
            NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapStoreSearchConditionDelete(null, areas(), tagNameMap()))
            selectedTagMap = mapOf()
            selectedPrefectureCodeList = listOf()
            search()
        }
        // The location button asks for a new position, and that leads to a new search whether or
        // not a position arrives.
        binding.fab.setOnClickListener { updateLocation() }
        // The first search waits for the position request. It runs at once without a position when
        // the activity is not a NautilusLocationProvider.
        updateLocation()
    }

    /** Asks for the user's position, then searches; when none comes, says so and searches without. */
    private fun updateLocation() {
        // Without a provider, the search runs with whatever location already holds.
        val provider = this as? NautilusLocationProvider ?: return search()
        provider.requestUpdateUserLocation(object : NautilusLocationProvider.Callback {
            override fun onSuccessUpdateLocation(location: Location) {
                this@AbstractNautilusShopSearchViewActivity.location = location
                search()
            }

            override fun onFailureUpdateLocation() {
                // Dropping the old position makes the following search skip both the nearby list
                // and the distance order.
                location = null
                Toast.makeText(this@AbstractNautilusShopSearchViewActivity, R.string.ma_shop_location_unavailable, Toast.LENGTH_SHORT).show()
                search()
            }
        })
    }

    private fun search() {
        binding.toolbar.searchWord = searchWord
        // Tags from every group go into one list, used both for the condition text and for the tag
        // id filter.
        val tags = selectedTagMap.values.flatten()
        val areas = areas()
        val conditions = tags.map { it.tagName } + areas
        binding.searchConditionContainer.isVisible = conditions.isNotEmpty()
        // Tag names come first, then prefecture names, joined with the ideographic comma; tags A
        // and B with prefecture X give A、B、X inside R.string.ma_shop_search_condition.
        binding.textViewTagTitle.text = getString(R.string.ma_shop_search_condition, conditions.joinToString("、"))
        shopList.loading()
        // The conditions are copied now, so the analytics event describes this search even if the
        // fields change before the answer arrives.
        val location = location
        val word = searchWord
        val tagNames = tagNameMap()
        // onApiProcessFailure and onFailure go straight to shopList. Only success is extended, to
        // place the pins and send DoneStoreSearch with the result count.
        val listener = object : NautilusShop.ShopListResponseListener by shopList {
            override fun onSuccess(result: List<Shop>) {
                shopList.onSuccess(result)
                showOnMap(result)
                NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.DoneStoreSearch(word, areas, tagNames,
                    location?.let { "${it.latitude},${it.longitude}" }, null, result.size))
            }
        }
        // Only a bare search with a known position uses the nearby list within NEARBY_RANGE. A
        // word, a tag, a prefecture, or a missing position sends the request to searchShop. For
        // example, a position with nothing chosen calls getShopList, while a position with one tag
        // calls searchShop sorted by distance.
        if (location != null && word == null && conditions.isEmpty()) {
            NautilusShop.getShopList(location.latitude, location.longitude, NEARBY_RANGE, listener)
        } else {
            // With a position, the search sends it and sorts by ascending distance. Without one,
            // both coordinates and the sort list are null.
            NautilusShop.searchShop(
                word, tags.map { it.tagId }, selectedPrefectureCodeList, location?.latitude, location?.longitude,
                location?.let { listOf(ShopSortKey(ShopSortKey.KeyName.LATITUDE, ShopSortKey.Order.ASCENDING)) },
                listener
            )
        }
    }

    /** One pin a shop with a position; the camera on the user, else on the first of those shops. */
    private fun showOnMap(shops: List<Shop>) {
        // Nothing is drawn until the map exists; the getMapAsync callback draws the held shops
        // later.
        val map = map ?: return
        // Clears the earlier pins, so each result replaces the last.
        map.clear()
        val placed = shops.filter { it.latitude != null && it.longitude != null }
        val pin = BitmapDescriptorFactory.fromResource(R.drawable.ma_shop_map_pin_image)
        // Each marker carries its Shop as its tag, so the marker click listener can report which
        // shop was tapped.
        placed.forEach { shop ->
            map.addMarker(MarkerOptions().position(LatLng(shop.latitude!!, shop.longitude!!)).title(shop.shopName).icon(pin))?.tag = shop
        }
        // Centres on the user when a position is known, otherwise on the first shop with
        // coordinates. With neither, the camera stays where it is.
        val center = location?.let { LatLng(it.latitude, it.longitude) }
            ?: placed.firstOrNull()?.let { LatLng(it.latitude!!, it.longitude!!) } ?: return
        // The map width is converted to dp for GoogleMapUtil.calculateZoomLevel. It also gets the
        // centre latitude and NEARBY_RANGE in metres, whichever kind of search ran.
        val widthDp = binding.mapContainer.width / resources.displayMetrics.density
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center,
            GoogleMapUtil.calculateZoomLevel(widthDp, center.latitude, NEARBY_RANGE.toDouble())))
    }

    /** The names of the chosen prefectures. */
    private fun areas(): List<String> {
        val prefectures = resources.getStringArray(R.array.ma_shop_prefectures)
        // Code n maps to entry n - 1, so code 1 is the first name. A code below 1 or above the
        // array's size makes the lookup throw.
        return selectedPrefectureCodeList.map { prefectures[it - 1] }
    }

    /** The names of the chosen tags under the names of their parent tags. */
    private fun tagNameMap() = selectedTagMap.values.flatten().groupBy({ it.parentTagName }, { it.tagName })
}
