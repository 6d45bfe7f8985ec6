package com.seldedex.ma2.shop.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.google.android.material.appbar.MaterialToolbar
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.shop.NautilusShop
import com.seldedex.ma2.shop.Shop
import com.seldedex.ma2.shop.ShopApiError

/**
 * A shop's detail, with the check box that adds it to or removes it from the favourites.
 */
class NautilusShopDetailActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_SHOP_ID = "com.seldedex.ma2.shop.view.EXTRA_SHOP_ID"

        fun createIntent(context: Context, shopId: Int): Intent =
            Intent(context, NautilusShopDetailActivity::class.java).putExtra(EXTRA_SHOP_ID, shopId)
    }

    private lateinit var favorite: CheckBox
    private val onFavoriteChanged = CompoundButton.OnCheckedChangeListener { _, checked -> setFavorite(checked) }
    private val shopId get() = intent.getIntExtra(EXTRA_SHOP_ID, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_nautilus_shop_detail)
        favorite = findViewById<CheckBox>(R.id.checkbox_favorite)!!
        favorite.isEnabled = false
        NautilusShop.getShopDetail(shopId, null, null, object : NautilusShop.ResponseListener<Shop> {
            override fun onApiProcessFailure(error: ShopApiError) = show(null)
            override fun onFailure(exception: Exception) = show(null)
            override fun onSuccess(result: Shop) = show(result)
        })
    }

    private fun show(shop: Shop?) {
        val root = window.decorView
        root.findViewById<View>(R.id.loading_view)!!.isVisible = false
        root.text(R.id.text_view_shop_name, shop?.shopName ?: getString(R.string.ma_shop_list_error))
        shop ?: return
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowStoreDetail(shop.shopId, shop.shopName))
        findViewById<MaterialToolbar>(R.id.toolbar)!!.title = shop.shopName
        root.text(R.id.text_view_shop_address, shop.address)
        root.text(R.id.text_view_body, listOfNotNull(shop.tel, shop.businessHours).joinToString("\n"))
        root.text(R.id.text_view_tag, shop.tags.joinToString(" ") { it.tagName })
        favorite.isChecked = shop.isFavorite
        favorite.isEnabled = true
        favorite.setOnCheckedChangeListener(onFavoriteChanged)
        favorite.setOnClickListener {
            NautilusAnalytics.sendEvent(if (favorite.isChecked) NautilusBasicAnalyticsEvent.TapStoreFavoriteAdd(shop.shopId, shop.shopName)
                else NautilusBasicAnalyticsEvent.TapStoreFavoriteDelete(shop.shopId, shop.shopName))
        }
    }

    /** On failure the check box goes back to what the server keeps. */
    private fun setFavorite(checked: Boolean) {
        favorite.isEnabled = false
        val listener = object : NautilusShop.ResponseListener<Unit> {
            override fun onApiProcessFailure(error: ShopApiError) = failed()
            override fun onFailure(exception: Exception) = failed()
            override fun onSuccess(result: Unit) {
                favorite.isEnabled = true
            }

            fun failed() {
                Toast.makeText(this@NautilusShopDetailActivity, R.string.ma_shop_favorite_failed, Toast.LENGTH_SHORT).show()
                favorite.setOnCheckedChangeListener(null)
                favorite.isChecked = !checked
                favorite.setOnCheckedChangeListener(onFavoriteChanged)
                favorite.isEnabled = true
            }
        }
        if (checked) NautilusShop.setFavoriteShop(shopId, listener) else NautilusShop.removeFavoriteShop(shopId, listener)
    }
}
