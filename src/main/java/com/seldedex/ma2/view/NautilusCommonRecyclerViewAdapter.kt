/*
 * Base adapter that keeps a fixed item list and leaves holder creation and view types to
 * subclasses. onCreateViewHolder hands a LayoutInflater from the parent's context to
 * createViewHolder. onBindViewHolder calls createView(position) on holders implementing
 * CommonBindingHolder, so each holder fills its own row from the position. Click and favorite
 * listeners are stored here for subclasses and their holders to use.
 */
package com.seldedex.ma2.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import coil.ImageLoader

/**
 * 一覧のViewAdapterFactory的な役割。一覧を構成するViewTypeそれぞれについて一行単位の内容を管理する(Holderのリスト)
 * - itemType別ViewHolderの生成, bind, レイアウト共通化をサポート
 * - 各サブクラスにはcreateViewHolder, getItemViewTypeをオーバーライド
 */
abstract class NautilusCommonRecyclerViewAdapter<T : NautilusRecyclerViewItem>(
    val imageLoader: ImageLoader,
    itemList: List<T>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val itemList: List<T> = itemList
    protected var itemClickListener: OnListItemClickListener<T>? = null
    protected var favoriteButtonClickListener: OnFavoriteButtonClickListener<T>? = null

    interface CommonBindingHolder<TI, VI : ViewBinding> {
        fun createView(position: Int)
    }

    /**
     * Inner, so holders can read the adapter's itemList and listeners; the binding's root becomes
     * the holder's item view.
     */
    abstract inner class ItemBindingHolder<VI : ViewBinding>(protected val binding: VI) :
        RecyclerView.ViewHolder(binding.root), CommonBindingHolder<T, VI>

    interface OnListItemClickListener<TI> {
        fun onItemClick(v: View, item: TI)
    }

    interface OnFavoriteButtonClickListener<TI> {
        fun onClick(v: View, item: TI, favorited: Boolean)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Nothing is bound while the list is empty, and holders not implementing
        // CommonBindingHolder are left unbound.
        if (itemList.isEmpty()) {
            return
        }

        // The cast is unchecked; only the position is passed on.
        if (holder is CommonBindingHolder<*, *>) {
            (holder as CommonBindingHolder<T, ViewBinding>).createView(position)
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return createViewHolder(layoutInflater, parent, viewType)
    }

    abstract fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    abstract override fun getItemViewType(position: Int): Int

    final override fun getItemCount(): Int {
        return itemList.size
    }

    fun setOnClickListener(listener: OnListItemClickListener<T>){
        itemClickListener = listener
    }

    fun setOnFavoriteButtonClickListener(listener: OnFavoriteButtonClickListener<T>){
        favoriteButtonClickListener = listener
    }
}
