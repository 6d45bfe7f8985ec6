/*
 * The adapter of the push history list. Every row uses one view type and one layout, and each bind
 * fills the text, the send date-time and the image from itemList at that position. Images load
 * through the shared Coil imageLoader, with the same no-image drawable shown while loading and on
 * an error.
 */
package com.seldedex.ma2.notification_ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.load
import com.seldedex.ma2.notification_ui.R
import com.seldedex.ma2.notification_ui.databinding.ViewNotificationListItemBinding
import com.seldedex.ma2.view.NautilusCommonRecyclerViewAdapter

/**
 * One row per push message: its text (the title when it has none), send date-time and image.
 */
internal class NotificationListAdapter(imageLoader: ImageLoader, itemList: List<RemoteMessageForView>) :
    NautilusCommonRecyclerViewAdapter<RemoteMessageForView>(imageLoader, itemList) {

    /**
     * A single view type, so createViewHolder always builds an ItemHolder.
     */
    override fun getItemViewType(position: Int) = 0

    override fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemHolder(ViewNotificationListItemBinding.inflate(layoutInflater, parent, false))

    inner class ItemHolder(binding: ViewNotificationListItemBinding) :
        ItemBindingHolder<ViewNotificationListItemBinding>(binding) {
        override fun createView(position: Int) {
            val item = itemList[position]
            // When message is null the title is shown instead; when both are null the text is left
            // empty.
            binding.textViewMessage.text = item.message ?: item.title
            // This is already the formatted string that the fragment produced, so it is shown as
            // it is.
            binding.textViewSendDatetime.text = item.sendDatetime
            binding.imageViewContent.load(item.imageUrl, imageLoader) {
                placeholder(R.drawable.ma_notification_history_list_cell_no_image)
                error(R.drawable.ma_notification_history_list_cell_no_image)
            }
            // The listener is set on each bind so that it captures the item of this position, even
            // after the holder is recycled.
            binding.root.setOnClickListener { itemClickListener?.onItemClick(it, item) }
        }
    }
}
