/*
 * A RecyclerView adapter that holds no data itself: the row count and row contents come from the
 * caller's lambdas. count is queried on every getItemCount call, so a caller updates its source
 * and then calls a notify method.
 */
package com.seldedex.ma2.shop.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Rows of a shop screen list: [count] rows, each made by [inflate] and filled by [bind].
 */
internal class RowAdapter<B : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val count: () -> Int,
    private val bind: (B, Int) -> Unit
) : RecyclerView.Adapter<RowAdapter.Holder<B>>() {
    /**
     * Keeps the row's binding so that bind can reach the row's views.
     */
    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = count()

    override fun onBindViewHolder(holder: Holder<B>, position: Int) = bind(holder.binding, position)
}
