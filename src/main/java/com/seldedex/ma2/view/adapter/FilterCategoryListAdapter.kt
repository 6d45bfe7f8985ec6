/*
 * Shows filter entries. Each UniFilterCategory's title is the main line, and its content, when
 * present, is a sub line. A tap passes both to the listener. Assigning mList redraws all rows, and
 * onBindViewHolder unpacks each entry into the holder.
 */
package com.seldedex.ma2.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.ma2.databinding.SearchResultFilterItemBinding
import com.seldedex.ma2.datasource.api.model.UniSearchCategory

class FilterCategoryListAdapter : RecyclerView.Adapter<FilterCategoryListAdapter.ViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    var mList = listOf<UniFilterCategory>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SearchResultFilterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() : Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The argument order is content then title, which matches onBind's (category, parent)
        // order, so the title is the parent and the content is the possibly null child.
        holder.onBind(mList[position].content, mList[position].title)
    }

    inner class ViewHolder(private val binding: SearchResultFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(category: UniSearchCategory?, parent: UniSearchCategory) {
            // Both lines are hidden first because a recycled row may still show the previous
            // entry's sub line. The title is then made visible again, so only the sub line depends
            // on the entry.
            binding.txtCategoryTitle.visibility = View.GONE
            binding.txtSubCategoryTitle.visibility = View.GONE
            binding.txtCategoryTitle.text = parent.name
            binding.txtCategoryTitle.visibility = View.VISIBLE
            // The sub line appears only when the content and its name are both non-null. For
            // example, " Shoes " shows as "Shoes", while an all-space name becomes an empty but
            // visible line.
            category?.name?.trim()?.let {
                binding.txtSubCategoryTitle.text = it
                binding.txtSubCategoryTitle.visibility = View.VISIBLE
            }
            binding.root.setOnClickListener {
                onItemClickListener?.onItemClickListener(parent, category)
            }
        }
    }

    interface OnItemClickListener {
        /**
         * child is null when the tapped entry had no content.
         */
        fun onItemClickListener(parent: UniSearchCategory, child: UniSearchCategory?)
    }
}
