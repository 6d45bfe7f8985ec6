/*
 * Shows the favourite shops in a ShopListView, oldest addition first, and reloads them in
 * onResume, so a favourite removed on the detail screen is gone on return. Each load sets the list
 * to loading and passes the view itself to NautilusShop as the listener. The view's retry action
 * also calls load.
 */
package com.seldedex.ma2.shop.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.databinding.FragmentNautilusShopSearchResultListBinding
import com.seldedex.ma2.shop.NautilusFavoriteShopSortOrder
import com.seldedex.ma2.shop.NautilusShop

/**
 * The user's favourite shops, read again each time the screen shows; a tap opens the detail.
 */
class NautilusFavoriteShopListActivity : AppCompatActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, NautilusFavoriteShopListActivity::class.java)
    }

    private lateinit var shopList: ShopListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = FragmentNautilusShopSearchResultListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = getString(R.string.ma_shop_favorite_list_title)
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowFavoriteStoreList())
        // The detail screen opens directly through NautilusShopDetailActivity.createIntent,
        // without the intent creator interfaces the search screen uses.
        shopList = ShopListView(binding, ::load) { startActivity(NautilusShopDetailActivity.createIntent(this, it.shopId)) }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on first show, since onResume follows onCreate, so onCreate needs no load of
        // its own.
        load()
    }

    private fun load() {
        shopList.loading()
        NautilusShop.getFavoriteShopList(NautilusFavoriteShopSortOrder.ASCENDING, shopList)
    }
}
