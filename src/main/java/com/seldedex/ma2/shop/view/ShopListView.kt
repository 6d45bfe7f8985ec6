/*
 * Shows shop search results in a RecyclerView and switches listStateView between loading, empty,
 * loaded and error. The owner calls loading, then starts a shop list request with this object as
 * its listener. The callbacks store the shops, redraw the list and set the matching state, and the
 * error view's reload button calls the owner's reload lambda. The file also adds View.text, which
 * sets the text of a TextView found by id.
 */
package com.seldedex.ma2.shop.view

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.seldedex.ma2.R
import com.seldedex.ma2.databinding.FragmentNautilusShopSearchResultListBinding
import com.seldedex.ma2.shop.NautilusShop
import com.seldedex.ma2.shop.Shop
import com.seldedex.ma2.shop.ShopApiError
import com.seldedex.ma2.view.ListLoadState
import kotlin.math.roundToInt

/**
 * A list of shops on FragmentNautilusShopSearchResultListBinding (name, address, distance; a tap
 * calls [onClick]) with its loading, empty and error states; it takes the answer of a shop list call.
 */
class ShopListView(
    private val binding: FragmentNautilusShopSearchResultListBinding,
    reload: () -> Unit,
    onClick: (Shop) -> Unit
) : NautilusShop.ShopListResponseListener {
    /**
     * Readable from outside; replaced only in onSuccess.
     */
    var shops: List<Shop> = listOf()
        private set

    init {
        val context = binding.root.context
        binding.halfExpandedLoadingView.isVisible = false
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = RowAdapter({ inflater, parent, _ ->
            val view = inflater.inflate(R.layout.view_shop_list_item, parent, false)
            // The inflated row is wrapped in a ViewBinding whose root is that view, so rows are
            // filled through id lookups with View.text.
            ViewBinding { view }
        }, { shops.size }) { row, position ->
            val shop = shops[position]
            row.root.text(R.id.text_view_shop_name, shop.shopName)
            row.root.text(R.id.text_view_shop_address, shop.address)
            row.root.text(R.id.text_view_body, shop.distance?.let {
                // Values under 1000 show whole meters, the rest kilometers with one decimal: 640.4
                // gives "640m" and 1530 gives "1.5km". A null distance clears the text.
                if (it < 1000) "${it.roundToInt()}m" else "%.1fkm".format(it / 1000)
            })
            row.root.setOnClickListener { onClick(shop) }
        }
        binding.listStateView.initEmpty(title = context.getString(R.string.ma_shop_list_empty))
        binding.listStateView.initError(
            title = context.getString(R.string.ma_shop_list_error),
            reloadButtonText = context.getString(R.string.ma_shop_reload),
            reloadButtonListener = { reload() }
        )
    }

    fun loading() = binding.listStateView.state(ListLoadState.LOADING)

    override fun onApiProcessFailure(error: ShopApiError) = binding.listStateView.state(ListLoadState.ERROR)

    override fun onFailure(exception: Exception) = binding.listStateView.state(ListLoadState.ERROR)

    override fun onSuccess(result: List<Shop>) {
        shops = result
        binding.recycler.adapter?.notifyDataSetChanged()
        // The adapter is notified before the state changes, so the loaded state already shows the
        // new rows.
        binding.listStateView.state(if (result.isEmpty()) ListLoadState.EMPTY else ListLoadState.LOADED)
    }
}

internal fun View.text(id: Int, text: String?) {
    // The !! throws if the view has no child with this id.
    findViewById<TextView>(id)!!.text = text
}
