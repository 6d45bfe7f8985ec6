/*
 * Shows a fixed list of shops in a RecyclerView, each row with the shop's name and a formatted
 * distance, and reports a tap on a row to the listener given at construction. onCreateViewHolder
 * inflates a row and stores the parent's context. onBindViewHolder passes that context to the
 * holder so the distance text can be built from string resources, so binding relies on a holder
 * having been created first.
 */
package com.seldedex.ma2.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.ma2.R
import com.seldedex.ma2.databinding.NearbyStoreItemBinding
import com.seldedex.ma2.shop.Shop
import kotlin.math.round
import kotlin.math.roundToInt

class StoreListAdapter(
    private val mList: List<Shop>,
    val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<StoreListAdapter.StoreListViewHolder>() {

    interface OnItemClickListener {
        fun onItemClickListener(shop: Shop)
    }

    /**
     * Assigned in onCreateViewHolder and read in onBindViewHolder; reading it before any holder is
     * created throws.
     */
    private lateinit var mContext: Context

    // create new views
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreListViewHolder {
        mContext = parent.context

        val inflater = LayoutInflater.from(parent.context)
        val binding = NearbyStoreItemBinding.inflate(inflater, parent, false)
        return StoreListViewHolder(binding)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: StoreListViewHolder, position: Int) {
        val shop: Shop = mList[position]
        holder.onBind(mContext, shop)
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // holds the views of one store item
    inner class StoreListViewHolder(
        private val binding: NearbyStoreItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(context: Context, shop: Shop) {
            binding.txtStoreName.text = shop.shopName
            binding.txtDistance.text = getDistanceString(context, shop.distance)
            // Holders are recycled, so each onBind replaces the click listener with one that
            // reports the shop bound this time.
            binding.llStoreItem.setOnClickListener {
                onItemClickListener.onItemClickListener(shop)
            }
        }
    }

    private fun getDistanceString(context: Context, distance: Double?): String {
        // A null distance shows as an empty string.
        distance ?: return ""

        // Example: 850.4 rounds to 850 for the metres format. 1234.0 becomes 1234 / 1000 * 10 =
        // 12.34, which rounds to 12 and gives 1.2 for the kilometres format. 999.6 stays in this
        // branch and shows 1000 metres.
        return if (distance < 1000.0) {
            String.format(
                context.getString(R.string.shop_distance_m), round(distance).toInt()
            )
        } else {
            String.format(
                context.getString(R.string.shop_distance_km),
                ((distance / 1000 * 10.0).roundToInt()) / 10.0
            )
        }
    }
}
