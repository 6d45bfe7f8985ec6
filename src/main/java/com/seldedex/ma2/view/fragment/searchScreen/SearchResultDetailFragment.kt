/*
 * Shows one product, passed in the arguments as JSON: names, codes, prices, category path, specs,
 * an image carousel with dots and a stock icon. On creation it sends an analytics event and a
 * detail log request carrying the tag-log URLs from ShareDataHolder. If the product has no stock
 * status, a store with a client shop code is chosen and the device is online, it fetches the stock
 * for the SKU and redraws the icon. The nearby-stores button asks for a store first when none with
 * a client shop code is set.
 */
package com.seldedex.ma2.view.fragment.searchScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.google.gson.Gson
import com.seldedex.ma2.R
import com.seldedex.ma2.amplitute.CustomAnalyticsEvent
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.base.BaseFragment
import com.seldedex.ma2.databinding.FragmentSearchResultDetailBinding
import com.seldedex.ma2.databinding.ItemInfiniteCarouselBinding
import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.model.UniSearchDocument
import com.seldedex.ma2.datasource.api.request.RequestLogTag
import com.seldedex.ma2.repository.UniSearchRepository
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.view.common.ShareDataHolder
import kotlinx.coroutines.launch

/**
 * One product: its images, every field the catalog gives and its stock in the chosen store.
 */
class SearchResultDetailFragment : BaseFragment<FragmentSearchResultDetailBinding>() {

    /**
     * Decoded in onCreate, before initialize reads it; its status is changed in place when stock
     * is fetched.
     */
    private lateinit var doc: UniSearchDocument

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance puts the document in the arguments as JSON under DOC; here it is rebuilt
        // from that text.
        doc = Gson().fromJson(requireArguments().getString(DOC), UniSearchDocument::class.java)
        // The first category name is the top level and the last the deepest; both are empty text
        // when absent, and a one-entry path gives the same name to both.
        NautilusAnalytics.sendEvent(CustomAnalyticsEvent.ShowProductDetails(
            doc.categoryName?.firstOrNull() ?: "", doc.categoryName?.lastOrNull() ?: "", "",
            doc.skuName, doc.skuCode, doc.price ?: "", stockLabel(doc.status)
        ))
        // Tied to the fragment's lifecycle, not the view's, so one log goes out per fragment
        // creation even if the view is rebuilt.
        lifecycleScope.launch {
            UniSearchRepository.getInstance().resultDetailLog(RequestLogTag(
                uID = Constants.APP_UID, newID = Constants.DEFAULT_ZERO, count = null,
                reqURL = ShareDataHolder.reqURL, refURL = ShareDataHolder.refURL,
                item = doc.skuCode, pageType = Constants.PRODUCT_STRING
            ))
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSearchResultDetailBinding.inflate(inflater, container, false)

    override fun initialize() {
        binding.iconBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.btnBackHome.setOnClickListener { requireActivity().finish() }
        binding.btnNearbyShopSearch.setOnClickListener {
            val activity = requireActivity() as SearchActivity
            val nearby = { activity.push(SearchResultNearbyStoreFragment.newInstance(doc.skuCode, doc.skuName), SearchResultNearbyStoreFragment.TAG) }
            // Without a client shop code there is no store to search in, so the user picks one
            // first and the nearby list opens only after that choice.
            if (ShareDataHolder.shop?.clientShopCode == null) activity.chooseStore(nearby) else nearby()
        }
        binding.txtHeaderTitle.text = doc.skuName
        // listOfNotNull drops a missing kana name, so no blank second line is left.
        binding.txtProductName.text = listOfNotNull(doc.skuName, doc.skuHiraganaName).joinToString("\n")
        binding.txtOriginalName.text = getString(R.string.search_detail_origin, doc.originalCountryName ?: "")
        binding.txtProductCode.text = getString(R.string.search_detail_code, doc.skuCode)
        binding.txtSkuPrice.text = getString(R.string.search_detail_price, doc.price ?: "")
        binding.txtSkuPriceTax.text = getString(R.string.search_detail_price_tax, doc.priceWithTax ?: "")
        binding.txtStoreInNum.text = getString(R.string.search_detail_store_in_num, doc.storeInNum ?: "", doc.saleUnit ?: "")
        // A null category list gives null text.
        binding.txtCategoryName.text = doc.categoryName?.joinToString(Constants.GREATER_THAN_SIGN)
        binding.txtSpec.text = listOfNotNull(doc.specName, doc.spec).joinToString("\n")
        binding.txtPieceSize.text = doc.pieceSize
        binding.txtAssortContent.text = doc.assortContent
        binding.txtWebPr.text = doc.webPR
        binding.txtDemerit.text = doc.demerit
        showImages(doc.imageUrl.orEmpty())
        showStock()
        // Fetches only when status is missing, so a document that already carries a status makes
        // no request.
        if (doc.status == null && ShareDataHolder.shop?.clientShopCode != null && isOnline()) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The stock map is keyed by SKU code; a code missing from the map leaves status
                // null and the icon hidden.
                when (val stock = fetchStock(listOf(doc.skuCode))) {
                    is Result.Success -> doc.status = stock.data[doc.skuCode]
                    is Result.Error -> showSearchError(stock.exception)
                }
                // Redraws after either result, so the icon stays in step with status.
                showStock()
            }
        }
    }

    private fun showStock() {
        // A null status hides the icon; when stockImage gives no drawable, the previous one is
        // kept.
        binding.imgSkuStatus.contentDescription = stockLabel(doc.status)
        stockImage(doc.status)?.let(binding.imgSkuStatus::setImageResource)
        binding.imgSkuStatus.isVisible = doc.status != null
    }

    /** The images go round: the pager never reaches an end when there are several. */
    private fun showImages(urls: List<String>) {
        // An empty URL list becomes one null entry, so one page still exists and its load falls
        // back to the no-image drawable.
        val images = urls.ifEmpty { listOf(null) }
        binding.vpProductImages.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemInfiniteCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

            // Several images get a practically endless count, and each position is taken modulo
            // the image count: with 3 images, position 3001 shows image 1.
            override fun getItemCount() = if (images.size > 1) Int.MAX_VALUE else 1

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ItemInfiniteCarouselBinding.bind(holder.itemView).imgProduct
                    .load(images[position % images.size]) { error(R.drawable.ma_contents_list_cell_no_image) }
            }
        }
        binding.ivSwipeLeft.isVisible = images.size > 1
        binding.ivSwipeRight.isVisible = images.size > 1
        // Arrows step one page either way; they are hidden when there is only one image.
        binding.ivSwipeLeft.setOnClickListener { binding.vpProductImages.currentItem -= 1 }
        binding.ivSwipeRight.setOnClickListener { binding.vpProductImages.currentItem += 1 }
        // Clears any dots from an earlier call before adding one per image.
        binding.dots.removeAllViews()
        val dots = images.map { ImageView(requireContext()).apply { setImageResource(R.drawable.page_indicator_dot) } }
        dots.forEach(binding.dots::addView)
        binding.vpProductImages.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The current image's dot is fully opaque and the others drop to 0.3.
            override fun onPageSelected(position: Int) =
                dots.forEachIndexed { i, dot -> dot.alpha = if (i == position % images.size) 1f else 0.3f }
        })
        // Starts at a multiple of the image count, so the first image shows with a thousand rounds
        // of room on the left: 3 images start at 3000, and 3000 % 3 = 0.
        if (images.size > 1) binding.vpProductImages.setCurrentItem(images.size * 1000, false)
    }

    companion object {
        val TAG: String = "SEARCH_RESULT_DETAIL_FRAGMENT"
        private const val DOC = "DOC"

        /**
         * Stores the document as JSON under DOC, which onCreate reads back.
         */
        fun newInstance(doc: UniSearchDocument) =
            SearchResultDetailFragment().apply { arguments = bundleOf(DOC to Gson().toJson(doc)) }
    }
}
