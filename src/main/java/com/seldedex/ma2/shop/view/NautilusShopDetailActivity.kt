/*
 * Loads one shop by the id in its intent, without a position, and fills the layout in show. On any
 * failure, show puts an error text in place of the name and leaves the rest blank. The favourite
 * check box stays disabled until the shop arrives, and again while each add or remove request
 * runs. Its change listener sends the request, while a separate click listener sends the analytics
 * event, so the revert after a failure reports no tap.
 */
package com.seldedex.ma2.shop.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import coil.load
import com.google.android.material.appbar.MaterialToolbar
import com.seldedex.ma2.R
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent
import com.seldedex.ma2.shop.NautilusShop
import com.seldedex.ma2.shop.Shop
import com.seldedex.ma2.shop.ShopApiError
import com.seldedex.ma2.view.browser.NautilusWebHelper
import com.seldedex.ma2.view.browser.URLBrowseType

/**
 * A shop's detail: its images, the phone number that opens the dialer, the route button that opens a
 * map app at the shop, its links, and the check box that adds it to or removes it from the favourites.
 */
class NautilusShopDetailActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_SHOP_ID = "com.seldedex.ma2.shop.view.EXTRA_SHOP_ID"

        fun createIntent(context: Context, shopId: Int): Intent =
            Intent(context, NautilusShopDetailActivity::class.java).putExtra(EXTRA_SHOP_ID, shopId)
    }

    private lateinit var favorite: CheckBox
    /**
     * Kept in one field so that failed can detach and reattach this same listener around a change
     * made in code.
     */
    private val onFavoriteChanged = CompoundButton.OnCheckedChangeListener { _, checked -> setFavorite(checked) }
    /**
     * Read from the intent on each access; it is 0 when the extra is missing.
     */
    private val shopId get() = intent.getIntExtra(EXTRA_SHOP_ID, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_nautilus_shop_detail)
        // Disabled so no tap can toggle the favourite before the server's state is known.
        favorite = findViewById<CheckBox>(R.id.checkbox_favorite)!!
        favorite.isEnabled = false
        // Both failure kinds lead to the same error state.
        NautilusShop.getShopDetail(shopId, null, null, object : NautilusShop.ResponseListener<Shop> {
            override fun onApiProcessFailure(error: ShopApiError) = show(null)
            override fun onFailure(exception: Exception) = show(null)
            override fun onSuccess(result: Shop) = show(result)
        })
    }

    private fun show(shop: Shop?) {
        val root = window.decorView
        // The loading view is hidden in both outcomes. With no shop, the method stops after
        // writing the error text as the name.
        root.findViewById<View>(R.id.loading_view)!!.isVisible = false
        root.text(R.id.text_view_shop_name, shop?.shopName ?: getString(R.string.ma_shop_list_error))
        shop ?: return
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowStoreDetail(shop.shopId, shop.shopName))
        findViewById<MaterialToolbar>(R.id.toolbar)!!.title = shop.shopName
        root.text(R.id.text_view_shop_address, shop.address)
        val images = findViewById<LinearLayout>(R.id.shop_detail_image_container)!!
        (images.parent as View).isVisible = shop.shopImages.isNotEmpty()
        // Images are added in ascending sortNo. Each is as tall as the strip, with its width
        // following its aspect ratio.
        shop.shopImages.sortedBy { it.sortNo }.forEach { image ->
            images.addView(ImageView(this).apply { adjustViewBounds = true; load(image.imagePath) },
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        root.text(R.id.text_view_body_1, shop.tel)
        // The number opens the dialer with a tel: URI only when a number exists; ACTION_DIAL
        // leaves placing the call to the user.
        shop.tel?.let { tel ->
            findViewById<View>(R.id.text_view_body_1)!!.setOnClickListener {
                NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapStoreTelNumber(shop.shopId, shop.shopName))
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
            }
        }
        root.text(R.id.text_view_body, shop.businessHours)
        root.text(R.id.text_view_tag, shop.tags.joinToString(" ") { it.tagName })
        // The route button is shown and wired only when both coordinates are present.
        if (shop.latitude != null && shop.longitude != null) {
            val position = "${shop.latitude},${shop.longitude}"
            findViewById<View>(R.id.button_show_route)!!.apply { isVisible = true }.setOnClickListener {
                NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapMapApp(shop.shopId, shop.shopName))
                // The geo URI centres on the coordinates and labels the place with the encoded
                // shop name, e.g. geo:35.0,139.0?q=35.0,139.0(Shop%20A).
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$position?q=$position(${Uri.encode(shop.shopName)})")))
            }
        }
        val container = findViewById<LinearLayout>(R.id.shop_detail_container)!!
        // Link buttons are inflated in ascending sortNumber and appended after the container's
        // existing children.
        shop.shopLinks.sortedBy { it.sortNumber }.forEach { link ->
            val button = layoutInflater.inflate(R.layout.view_shop_detail_external_link, container, false) as Button
            button.text = link.linkText ?: link.url.toString()
            button.setOnClickListener {
                NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.TapStoreWeb(shop.shopId, shop.shopName, link.linkText, link.url.toString()))
                NautilusWebHelper.launchUrl(this, link.url, URLBrowseType.CHROME_CUSTOM_TABS)
            }
            container.addView(button)
        }
        // The stored state is set before the change listener is attached, so filling in the box
        // sends no request.
        favorite.isChecked = shop.isFavorite
        favorite.isEnabled = true
        favorite.setOnCheckedChangeListener(onFavoriteChanged)
        // A click runs after the toggle, so isChecked already holds the new state when the event
        // is chosen.
        favorite.setOnClickListener {
            NautilusAnalytics.sendEvent(if (favorite.isChecked) NautilusBasicAnalyticsEvent.TapStoreFavoriteAdd(shop.shopId, shop.shopName)
                else NautilusBasicAnalyticsEvent.TapStoreFavoriteDelete(shop.shopId, shop.shopName))
        }
    }

    /** On failure the check box goes back to what the server keeps. */
    private fun setFavorite(checked: Boolean) {
        // Stays disabled until the server answers, so no second request can start in the meantime.
        favorite.isEnabled = false
        val listener = object : NautilusShop.ResponseListener<Unit> {
            override fun onApiProcessFailure(error: ShopApiError) = failed()
            override fun onFailure(exception: Exception) = failed()
            // On success the box already shows the new state and only needs enabling.
            override fun onSuccess(result: Unit) {
                favorite.isEnabled = true
            }

            fun failed() {
                Toast.makeText(this@NautilusShopDetailActivity, R.string.ma_shop_favorite_failed, Toast.LENGTH_SHORT).show()
                // The change listener is detached while reverting, so the revert sends no opposite
                // request.
                favorite.setOnCheckedChangeListener(null)
                favorite.isChecked = !checked
                favorite.setOnCheckedChangeListener(onFavoriteChanged)
                favorite.isEnabled = true
            }
        }
        // checked true adds the shop and false removes it, using the id from the intent.
        if (checked) NautilusShop.setFavoriteShop(shopId, listener) else NautilusShop.removeFavoriteShop(shopId, listener)
    }
}
