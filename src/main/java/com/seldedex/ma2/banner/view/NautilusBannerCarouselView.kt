package com.seldedex.ma2.banner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.seldedex.ma2.analytics.NautilusBasicAnalyticsEvent.BannerDisplayedType
import com.seldedex.ma2.banner.Banner
import com.seldedex.ma2.banner.BannerCategory
import com.seldedex.ma2.banner.NautilusBanner
import com.seldedex.ma2.banner.R
import com.seldedex.ma2.banner.databinding.ViewBannerCarouselBinding
import com.seldedex.ma2.tools.logging.Plank
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Pages through the banners of its category with a page indicator; a tap follows the banner's
 * link and is logged. Hidden until it has banners to show.
 */
class NautilusBannerCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractNautilusBannerView(context, attrs, defStyleAttr) {

    private val binding = ViewBannerCarouselBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isVisible = false
        binding.pageIndicator.attachTo(binding.pager)
    }

    /** Loads the banners again and shows them; on failure the banners shown stay. */
    override fun initialize() {
        NautilusBanner.getBannerList(category, object : NautilusBanner.BannerListResponseListener {
            override fun onSuccess(category: BannerCategory?, bannerList: List<Banner>) {
                setCurrentBannerCategory(category)
                MainScope().launch { show(bannerList) }
            }

            override fun onFailure(exception: Exception) {
                Plank.dd("banners not loaded:$exception")
            }
        })
    }

    private suspend fun show(bannerList: List<Banner>) {
        // The adapter takes one drawable per banner: the placeholder where an image cannot be had.
        val drawableList = bannerList.map {
            context.imageLoader.execute(ImageRequest.Builder(context).data(it.imageUrl).build()).drawable
                ?: ContextCompat.getDrawable(context, R.drawable.ma_banner_placeholder_image)!!
        }
        binding.pager.adapter = BannerCarouselRecyclerViewAdapter(context.imageLoader, bannerList, drawableList).apply {
            setOnCarouselItemClickListener(object : BannerCarouselRecyclerViewAdapter.OnBannerCarouselItemClickListener {
                override fun onItemClick(v: View, index: Int, item: Banner) {
                    onItemClickFromLinkType(BannerDisplayedType.CAROUSEL, index, item)
                }
            })
        }
        binding.pageIndicator.setPage(bannerList.size, 0)
        isVisible = bannerList.isNotEmpty()
    }
}
