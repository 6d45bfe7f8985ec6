/*
 * Lists nearby-store inventory entries, one row per element of mList, showing each store's status
 * and name. Assigning a new list redraws every row. Tapping a row passes that row's store object
 * to the optional click listener.
 */
package com.seldedex.ma2.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.seldedex.ma2.databinding.ItemNearbyStoreSearchBinding
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreInventory

class SearchResultStoreListAdapter :
    RecyclerView.Adapter<SearchResultStoreListAdapter.StoreViewHolder>() {
    var onItemClickListener: OnItemClickListener? = null

    var mList: List<DaisoNearbyStoreInventory> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding =
            ItemNearbyStoreSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(binding)
    }

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.onBind(mList[position])
    }

    inner class StoreViewHolder(private val binding: ItemNearbyStoreSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(store: DaisoNearbyStoreInventory) {
            binding.txtSkuStatus.text = store.status
            binding.txtStoreName.text = store.storeName
            // The listener is read when the tap happens, so assigning it after binding still takes
            // effect. While it is null, taps do nothing.
            binding.root.setOnClickListener {
                onItemClickListener?.onClick(store)
            }
        }
    }

    interface OnItemClickListener {
        fun onClick(store: DaisoNearbyStoreInventory)
    }
}
