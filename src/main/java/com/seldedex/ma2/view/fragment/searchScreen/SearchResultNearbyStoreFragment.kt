/*
 * Lists the stock of one sku in the stores near the chosen shop, fetched once through
 * fetchNearbyStock and turned into stock labels before display. stores stays null until a request
 * succeeds. show fills the adapter from stores and runs both before and after the request, so a
 * view recreated from the back stack shows the kept list without asking again. Nothing is
 * requested without a chosen shop, while offline, or when stores is already set.
 */
package com.seldedex.ma2.view.fragment.searchScreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldedex.ma2.amplitute.CustomAnalyticsEvent
import com.seldedex.ma2.analytics.NautilusAnalytics
import com.seldedex.ma2.base.BaseFragment
import com.seldedex.ma2.databinding.FragmentSearchResultNearbyStoreBinding
import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreInventory
import com.seldedex.ma2.view.adapter.SearchResultStoreListAdapter
import com.seldedex.ma2.view.common.ShareDataHolder
import kotlinx.coroutines.launch

/**
 * The stock of one product in the stores near the chosen one, nearest first.
 */
class SearchResultNearbyStoreFragment : BaseFragment<FragmentSearchResultNearbyStoreBinding>() {

    private var stores: List<DaisoNearbyStoreInventory>? = null
    /**
     * A tap on a store row only sends an analytics event with that store's code and name.
     */
    private val adapter = SearchResultStoreListAdapter().also {
        it.onItemClickListener = object : SearchResultStoreListAdapter.OnItemClickListener {
            override fun onClick(store: DaisoNearbyStoreInventory) =
                NautilusAnalytics.sendEvent(CustomAnalyticsEvent.TapNearbyStores(store.storeCode, store.storeName))
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSearchResultNearbyStoreBinding.inflate(inflater, container, false)

    override fun initialize() {
        binding.txtHeaderTitle.text = requireArguments().getString(NAME)
        binding.iconBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.rvResultList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvResultList.adapter = adapter
        show()
        // Without a chosen shop there is nothing to search near, so the list stays empty.
        val store = ShareDataHolder.shop?.clientShopCode ?: return
        if (stores != null || !isOnline()) return
        NautilusAnalytics.sendEvent(CustomAnalyticsEvent.ShowStockStatusOfNearbyStores())
        binding.llLoading.isVisible = true
        viewLifecycleOwner.lifecycleScope.launch {
            // The SKU argument is always set by newInstance; the request uses the chosen shop's
            // code as the origin.
            when (val result = fetchNearbyStock(store, requireArguments().getString(SKU)!!)) {
                is Result.Success -> stores = result.data.map { it.copy(status = stockLabel(it.status)) }
                is Result.Error -> showSearchError(result.exception)
            }
            show()
        }
    }

    private fun show() {
        binding.llLoading.isVisible = false
        adapter.mList = stores.orEmpty()
        // The empty message needs a loaded list, so a failed or skipped request shows neither rows
        // nor the message.
        binding.txtNoData.isVisible = stores?.isEmpty() == true
    }

    companion object {
        val TAG: String = "SEARCH_RESULT_NEARBY_STORE_FRAGMENT"
        private const val SKU = "SKU"
        private const val NAME = "NAME"

        fun newInstance(sku: String, name: String) =
            SearchResultNearbyStoreFragment().apply { arguments = bundleOf(SKU to sku, NAME to name) }
    }
}
