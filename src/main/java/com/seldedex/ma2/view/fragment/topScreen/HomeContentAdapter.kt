/*
 * Feeds a RecyclerView with Content items. Assigning contentList replaces the whole list and
 * redraws every row. onCreateViewHolder inflates a row binding and keeps the parent's context,
 * which onBindViewHolder passes to the holder. The holder sets the title and loads the first image
 * URL through Picasso, falling back to a local drawable. Tapping a row opens the detail screen for
 * that content as the COMMON type.
 */
package com.seldedex.ma2.view.fragment.topScreen

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.ma2.R
import com.seldedex.ma2.content.Content
import com.seldedex.ma2.content.ContentType
import com.seldedex.ma2.content.view.ContentDetailActivity
import com.seldedex.ma2.databinding.ViewTopContentBinding
import com.squareup.picasso.Picasso

class HomeContentAdapter : RecyclerView.Adapter<HomeContentAdapter.ContentViewHolder>() {

    var contentList: List<Content> = listOf()
    set(value) {
        field = value
        // No diff is computed, so every assignment redraws all rows, even when the same list is
        // assigned again.
        notifyDataSetChanged()
    }

    /**
     * Set in onCreateViewHolder, which RecyclerView runs for a holder before binding it, so
     * onBindViewHolder reads it only after it is assigned.
     */
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        mContext = parent.context
        val binding = ViewTopContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.onBind(mContext, contentList[position])
    }

    override fun getItemCount(): Int = contentList.size

    class ContentViewHolder(val binding: ViewTopContentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(context: Context, content: Content) {
            binding.run {
                root.setOnClickListener {
                    context.startActivity(
                        ContentDetailActivity.createIntent(
                            context = context,
                            contentId = content.contentId,
                            contentType = ContentType.COMMON)
                    )
                }

                // A null image list, an empty list or a null URL on the first image all give null
                // here and take the no-image branch.
                val thumbnailUrl = content.contentImages?.firstOrNull()?.imageUrl
                if (thumbnailUrl == null) {
                    imageThumbnail.setImageResource(R.drawable.ma_contents_list_cell_no_image)
                } else {
                    // The same drawable serves as both placeholder and error image, so a failed
                    // download looks the same as content with no image.
                    Picasso.get().load(thumbnailUrl)
                        .placeholder(R.drawable.ma_contents_list_cell_no_image)
                        .error(R.drawable.ma_contents_list_cell_no_image)
                        .into(imageThumbnail)
                }

                textTitle.text = content.contentTitle
            }
        }
    }
}
