/*
 * Shows each Shop as a row with its name and two buttons. The shop-detail button passes the row's
 * Shop to onStoreSearchClickListener, and the inventory button passes it to
 * onInventorySearchClickListener. Assigning a new mList redraws all rows.
 */
package com.seldedex.ma2.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.ma2.databinding.ItemFavoriteStoreBinding
import com.seldedex.ma2.shop.Shop

class FavoriteStoreListAdapter: RecyclerView.Adapter<FavoriteStoreListAdapter.StoreViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so a new list rebinds every visible row, even when
     * its contents have not changed.
     */
    var mList: List<Shop> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onInventorySearchClickListener: OnInventorySearchClickListener? = null
    var onStoreSearchClickListener: OnStoreSearchClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder(
            ItemFavoriteStoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.onBind(mList[position])
    }

    inner class StoreViewHolder(private val binding: ItemFavoriteStoreBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun onBind(shop: Shop) {
            binding.txtShopName.text = shop.shopName
            // Both listener properties are read at click time rather than at bind time, so
            // listeners assigned after the rows are bound still receive taps; a null listener
            // ignores them.
            binding.btnShopDetail.setOnClickListener {
                onStoreSearchClickListener?.onItemClickListener(shop)
            }
            binding.btnInventorySearch.setOnClickListener {
                onInventorySearchClickListener?.onItemClickListener(shop)
            }
        }
    }

    interface OnInventorySearchClickListener {
        fun onItemClickListener(shop: Shop)
    }

    interface OnStoreSearchClickListener {
        fun onItemClickListener(shop: Shop)
    }

}
