/*
 * Shows the products found for a keyword and an optional category, loading one page at a time from
 * UniSearchRepository as the list nears its end, and fills in each product's stock in the chosen
 * store. Pages accumulate in docs, which ResultAdapter reads directly. page counts the pages
 * loaded, and first keeps the page-1 response for the total, the facet and the fallback notice.
 * search blocks overlapping calls through loading and redraws with render before and after each
 * request. A result from SearchResultFilterFragment replaces the category and new-only flag,
 * empties the list and restarts from page 1; choosing another store reloads only the stock.
 */
package com.seldedex.ma2.view.fragment.searchScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.seldedex.ma2.R
import com.seldedex.ma2.amplitute.CustomAnalyticsEvent
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.base.BaseFragment
import com.seldedex.ma2.databinding.FragmentSearchResultListBinding
import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.model.UniSearchDocument
import com.seldedex.ma2.datasource.api.request.RequestLogTag
import com.seldedex.ma2.datasource.api.response.ResponseUniSearch
import com.seldedex.ma2.repository.UniSearchRepository
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.view.common.ShareDataHolder
import kotlinx.coroutines.launch

/**
 * The products found for a keyword and category, page by page as the list scrolls, each with its
 * stock in the chosen store.
 */
class SearchResultListFragment : BaseFragment<FragmentSearchResultListBinding>() {

    private val repository = UniSearchRepository.getInstance()
    private var query = ""
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var isNew = false
    /**
     * The page-1 response; later pages keep using its total and facet, and only a new page 1
     * replaces it.
     */
    private var first: ResponseUniSearch? = null
    private val docs = mutableListOf<UniSearchDocument>()
    /**
     * Pages loaded so far for the current filter; the next request asks for page + 1, and 0 means
     * nothing is loaded yet.
     */
    private var page = 0
    /**
     * True while a page request runs, so scroll events cannot start a second one.
     */
    private var loading = false
    private val adapter = ResultAdapter()

    /**
     * On page 0 more is always assumed; after that first is set, because page reaches 1 only
     * together with it. E.g. with a total of 250 and a larger cap, loading stops once docs holds
     * 250; a cap below the total stops it at the cap.
     */
    private val hasMore get() = page == 0 || docs.size < minOf(first!!.response.total, Constants.MAX_OF_PRODUCTS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        query = arguments?.getString(QUERY) ?: ""
        categoryId = arguments?.getString(Constants.CATEGORY_ID)
        // The name comes from the repository's selected category for the id, else from the TITLE
        // argument; without an id there is no name.
        categoryName = categoryId?.let { repository.getSelectedCategory(it)?.name ?: arguments?.getString(TITLE) }
        // Registered with this fragment as owner, so a result sent while the filter screen is on
        // top is delivered once this fragment starts again.
        parentFragmentManager.setFragmentResultListener(SearchResultFilterFragment.RESULT, this) { _, result ->
            categoryId = result.getString(Constants.CATEGORY_ID)
            categoryName = result.getString(SearchResultFilterFragment.NAME)
            isNew = result.getBoolean(SearchResultFilterFragment.NEW)
            // first is left alone until the new page 1 arrives; page 0 makes hasMore true
            // meanwhile, and render keeps the old total and facet.
            docs.clear()
            page = 0
            search()
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSearchResultListBinding.inflate(inflater, container, false)

    override fun initialize() {
        binding.txtHeaderTitle.text = arguments?.getString(TITLE)
        binding.iconBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.txtShopName.text = ShareDataHolder.shop?.shopName ?: getString(R.string.search_no_store_chosen)
        binding.llStore.setOnClickListener {
            (requireActivity() as SearchActivity).chooseStore {
                binding.txtShopName.text = ShareDataHolder.shop?.shopName
                loadStock()
            }
        }
        // Passes the first page's facet (an empty list before any page has loaded) and the current
        // filter, so the filter screen opens with them.
        binding.llFilterBox.setOnClickListener {
            (requireActivity() as SearchActivity).push(SearchResultFilterFragment.newInstance(
                first?.facet?.categories.orEmpty(), categoryId, categoryName, isNew
            ), SearchResultFilterFragment.TAG)
        }
        binding.rvResultList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvResultList.adapter = adapter
        binding.rvResultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // Loads the next page when the last visible row is within
                // Constants.LOADING_THRESHOLD rows of the end; e.g. with 20 docs and a threshold
                // of 5, visible row 15 triggers it. Further scroll events are then blocked by
                // loading.
                if (last >= docs.size - Constants.LOADING_THRESHOLD && hasMore) search()
            }
        })
        // When the view is recreated with pages already loaded, as on return from the back stack,
        // the kept docs are redrawn instead of searching again.
        if (page == 0) search() else render()
    }

    /** Loads the next page. */
    private fun search() {
        // isOnline shows the offline message itself when it returns false.
        if (loading || !isOnline()) return
        loading = true
        // Drawing first shows the full-screen loader for page 0, or the footer loader for later
        // pages.
        render()
        viewLifecycleOwner.lifecycleScope.launch {
            // Without a category, the search is limited by a brand code chosen from the shop type;
            // one type uses an empty category.
            val category = categoryId ?: when (ShareDataHolder.getShopType()) {
                ShopType.DAISO -> ""
                ShopType.THREEPPY -> Constants.THREEPPY_BRAND_CODE
                ShopType.STANDARD_PRODUCTS -> Constants.STANDARD_PRODUCT_BRAND_CODE
            }
            val result = repository.searchResult(query, category, page + 1, isNew)
            if (result is Result.Success) {
                val found = result.data.response.docs
                // page grows only on success, so a failed request is asked again with the same
                // number on the next scroll.
                page++
                if (page == 1) first = result.data
                sendLog(result.data)
                // Stock is fetched before the docs are added, so rows first appear with their
                // stock labels; a stock failure shows its error but the page is still added.
                stock(found)
                docs += found
            } else if (result is Result.Error) {
                showSearchError(result.exception)
            }
            // Reset on both success and error, so a failed page can be requested again.
            loading = false
            render()
        }
    }

    /** The stock of the chosen store, for every product listed. */
    private fun loadStock() {
        if (!isOnline()) return
        viewLifecycleOwner.lifecycleScope.launch {
            stock(docs)
            render()
        }
    }

    /**
     * Writes each document's stock count into its status by sku; a sku missing from the answer
     * gets null, which stockLabel shows as empty.
     */
    private suspend fun stock(found: List<UniSearchDocument>) =
        when (val stock = fetchStock(found.map { it.skuCode })) {
            is Result.Success -> found.forEach { it.status = stock.data[it.skuCode] }
            is Result.Error -> showSearchError(stock.exception)
        }

    private fun render() {
        // The full-screen loader is for the first page and the footer loader for later ones.
        binding.llLoading.isVisible = loading && page == 0
        binding.llResultListLoading.root.isVisible = loading && page > 0
        // Joins the parts present, e.g. query "cup", category "Kitchen" and new-only give "cup /
        // Kitchen / " followed by the new-only label.
        binding.txtSearchCriteria.text = listOfNotNull(
            query.ifEmpty { null }, categoryName, if (isNew) getString(R.string.search_new_only) else null
        ).joinToString(" / ")
        val response = first
        binding.txtNumberOfDocs.text = response?.let { getString(R.string.search_number_of_docs, it.response.total) }
        // The fallback notice comes from the first page's header: a keyword fallback names the
        // keyword, any other shows the category message.
        val fallback = response?.responseHeader?.fallback
        binding.llSearchFallback.isVisible = fallback != null
        binding.txtFallbackMessage.text = fallback?.let {
            if (it.keyword != null) getString(R.string.search_fallback_keyword, it.keyword)
            else getString(R.string.search_fallback_category)
        }
        // The no-result message needs a loaded first page, so it does not flash before the first
        // answer.
        binding.errorMessage.isVisible = response != null && docs.isEmpty()
        binding.errorMessage.setText(R.string.search_no_result)
        adapter.notifyDataSetChanged()
    }

    /**
     * Called once per loaded page; it sends the analytics event with the total hits, and a search
     * log listing only this page's skus joined by Constants.COMMA_SIGN plus the header's fallback
     * details.
     */
    private fun sendLog(response: ResponseUniSearch) {
        val header = response.responseHeader
        val shown = response.response.docs
        NautilusAnalytics.sendEvent(CustomAnalyticsEvent.DoneSearchProducts(
            response.response.total.toString(), query, ShareDataHolder.shop?.shopName ?: "",
            categoryName ?: "", "", isNew
        ))
        // Launched on the fragment's scope rather than the view's, so the log request survives the
        // view being destroyed.
        lifecycleScope.launch {
            repository.searchResultLog(RequestLogTag(
                uID = Constants.APP_UID, newID = Constants.DEFAULT_ZERO, count = null,
                reqURL = ShareDataHolder.reqURL, refURL = ShareDataHolder.refURL,
                numHit = response.response.total, numDisp = shown.size, numPage = response.response.page,
                searchResult = shown.joinToString(Constants.COMMA_SIGN) { it.skuCode },
                word = query, category = categoryId, filter = if (isNew) Constants.NEW_PRODUCT else null,
                p1ReqID = header?.reqId, fallbackType = header?.fallback?.type,
                fallbackWord = header?.fallback?.keyword, fallbackCat = header?.fallback?.category,
                pageType = Constants.SEARCH_STRING
            ))
        }
    }

    /**
     * Reads the fragment's docs directly; render calls notifyDataSetChanged after every change to
     * them.
     */
    private inner class ResultAdapter : RecyclerView.Adapter<ResultAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val image = ViewCompat.requireViewById<ImageView>(view, R.id.img_product)
            val name = ViewCompat.requireViewById<TextView>(view, R.id.txt_product_name)
            val price = ViewCompat.requireViewById<TextView>(view, R.id.txt_sku_price)
            val stock = ViewCompat.requireViewById<TextView>(view, R.id.txt_sku_status)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false))

        override fun getItemCount() = docs.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val doc = docs[position]
            // Loads the first image URL and shows the no-image drawable if loading fails.
            holder.image.load(doc.imageUrl?.firstOrNull()) { error(R.drawable.ma_contents_list_cell_no_image) }
            holder.name.text = doc.skuName
            holder.price.text = getString(R.string.search_price, doc.price, doc.priceWithTax)
            holder.stock.text = stockLabel(doc.status)
            // Opens the product's detail on the search activity's own stack.
            holder.itemView.setOnClickListener {
                (requireActivity() as SearchActivity).push(SearchResultDetailFragment.newInstance(doc), SearchResultDetailFragment.TAG)
            }
        }
    }

    companion object {
        val TAG: String = "SEARCH_RESULT_LIST_FRAGMENT"
        private const val QUERY = "QUERY"
        private const val TITLE = "TITLE"

        fun newInstance(query: String?, categoryId: String?, title: String?) = SearchResultListFragment().apply {
            arguments = bundleOf(QUERY to query, Constants.CATEGORY_ID to categoryId, TITLE to title)
        }
    }
}
