/*
 * Shows a list of UniSearchCategory entries as one title row each and passes the tapped row's
 * category to a listener the host sets. Assigning a new mCategoryList redraws every row.
 * onCreateViewHolder inflates a row and keeps the parent's context, and onBindViewHolder gives
 * each holder that context and the category at its position.
 */
package com.seldedex.ma2.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldedex.ma2.databinding.CategorySearchItemBinding
import com.seldedex.ma2.datasource.api.model.UniSearchCategory

class CategorySearchListAdapter : RecyclerView.Adapter<CategorySearchListAdapter.CategoryListViewHolder>() {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder; as a lateinit, reading it before any
     * holder has been created would throw.
     */
    private lateinit var mContext: Context
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Any assignment, even an identical list, calls notifyDataSetChanged, so every visible row
     * rebinds.
     */
    var mCategoryList = listOf<UniSearchCategory>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): CategoryListViewHolder {
        this.mContext = parent.context
        return CategoryListViewHolder(
            CategorySearchItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mCategoryList.count()
    }

    override fun onBindViewHolder(holder: CategoryListViewHolder, position: Int) {
        holder.onBind(mContext, mCategoryList[position])
    }

    inner class CategoryListViewHolder(
        private val binding: CategorySearchItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(context: Context, category: UniSearchCategory) {
            binding.txtCategoryTitle.text = category.name
            // The listener is replaced on each bind, so a recycled row reports the category it
            // shows now; while onItemClickListener is null, taps do nothing.
            binding.llCategoryItem.setOnClickListener{
                onItemClickListener?.onItemClickListener(category)
            }
        }

    }

    interface OnItemClickListener {
        fun onItemClickListener(category: UniSearchCategory)
    }
}
