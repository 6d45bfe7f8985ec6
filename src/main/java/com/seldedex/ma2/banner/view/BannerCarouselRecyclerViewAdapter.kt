/*
 * Recycler adapter for a banner carousel that shows one image item per banner. Banners come from
 * the base adapter's itemList and images from drawableList, looked up by the same position, so
 * both lists are expected to line up index for index. Each bound item forwards its click, with the
 * position and banner, to the listener set through setOnCarouselItemClickListener.
 */
package com.seldedex.ma2.banner.view

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader

import com.seldedex.ma2.banner.Banner
import com.seldedex.ma2.banner.R
import com.seldedex.ma2.banner.databinding.ViewBannerItemBinding
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.view.NautilusCommonRecyclerViewAdapter

/**
 * Banner Carouselの実装
 */
internal class BannerCarouselRecyclerViewAdapter(
    imageLoader: ImageLoader,
    bannerList: List<Banner>,
    val drawableList: List<Drawable>
) : NautilusCommonRecyclerViewAdapter<Banner>(imageLoader, bannerList
) {

    companion object {
        private const val VIEW_TYPE_ITEM = 1
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ViewBannerItemBinding.inflate(layoutInflater, parent, false)

        return BannerCarouselItemBindingHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same type, so createViewHolder ignores viewType and inflates
        // one layout.
        return VIEW_TYPE_ITEM
    }

    /**
     * バナー画像を表示し、クリック時にリスナへ通知するViewHolder
     */
    inner class BannerCarouselItemBindingHolder(
        binding: ViewBannerItemBinding
    ) : NautilusCommonRecyclerViewAdapter<Banner>.ItemBindingHolder<ViewBannerItemBinding>(
        binding
    ) {
        override fun createView(position: Int) {
            binding.itemImage.apply {
                // The drawable at this position is shown; the placeholder resource is the fallback
                // branch.
                drawableList[position]?.let {
                    setImageDrawable(it)
                } ?: run {
                    setImageResource(R.drawable.ma_banner_placeholder_image)
                }
            }

            // The position is captured at bind time, while the listener field is read on each
            // click, so a listener set after binding still receives clicks; until one is set a
            // click is only logged.
            binding.root.setOnClickListener {
                Plank.dd("onItemClick:$position")
                carouselItemClickListener?.onItemClick(it, position, itemList[position])
            }
        }
    }

    private var carouselItemClickListener: OnBannerCarouselItemClickListener? = null
    fun setOnCarouselItemClickListener(listener: OnBannerCarouselItemClickListener) {
        this.carouselItemClickListener = listener
    }

    interface OnBannerCarouselItemClickListener {
        /** ユーザのクリックアクションにより選択された項目を通知します。
         * クリックされた項目の[Banner]を抽出し出力します。
         *
         * @param v         このリスナが設定されたビューインスタンス
         * @param index     クリックされた項目のindex。indexはlistのindexと対応しています。
         * @param item      [Banner]
         */
        fun onItemClick(v: View, index: Int, item: Banner)
    }
}
