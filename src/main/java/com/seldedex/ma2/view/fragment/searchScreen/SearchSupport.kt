package com.seldedex.ma2.view.fragment.searchScreen

import androidx.fragment.app.Fragment
import com.seldedex.ma2.R
import com.seldedex.ma2.app.NetworkUtils
import com.seldedex.ma2.config.NautilusConfig
import com.seldedex.ma2.core.datetime.DatetimeUtil
import com.seldedex.ma2.datasource.api.Result
import com.seldedex.ma2.datasource.api.exception.NoInternetException
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreDetailParams
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreInventory
import com.seldedex.ma2.datasource.api.model.DaisoNearbyStoreParams
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoDetailParams
import com.seldedex.ma2.datasource.api.model.DaisoStoreZaikoParams
import com.seldedex.ma2.repository.DaisoInventoryRepository
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.utils.DialogUtils
import com.seldedex.ma2.view.common.ShareDataHolder

/** Shows the exception in the error dialog of the search screens. */
internal fun Fragment.showSearchError(e: Exception) =
    DialogUtils.showExceptionWithErrorCodeDialog(requireActivity(), e) {}

/** False, after showing the offline message, when there is no network. */
internal fun Fragment.isOnline(): Boolean = NetworkUtils.isNetworkAvailable(requireContext()).also {
    if (!it) showSearchError(NoInternetException(getString(R.string.msg_network_error)))
}

/** The label and image of a count from the stock API: none, few (up to DEFAULT_FOUR) or in stock. */
private fun stockState(zaiko: String?): Pair<Int, Int>? {
    val count = zaiko?.toIntOrNull() ?: return null
    return when {
        count <= Constants.DEFAULT_ZERO -> R.string.search_stock_none to R.drawable.ic_ph_stock_none
        count <= Constants.DEFAULT_FOUR -> R.string.search_stock_few to R.drawable.ic_ph_stock_few
        else -> R.string.search_stock_available to R.drawable.ic_ph_stock_available
    }
}

/** The stock label of a count from the stock API; empty without a count. */
internal fun Fragment.stockLabel(zaiko: String?): String = stockState(zaiko)?.let { getString(it.first) } ?: ""

/** The stock image of a count from the stock API; null without a count. */
internal fun stockImage(zaiko: String?): Int? = stockState(zaiko)?.second

/** The stock API's access key and company code come from the app's configuration. */
private fun config(key: String) = NautilusConfig.getValueForKey(key, "").stringValue ?: ""
private fun accessKey() = config("app_daiso_zaiko_api_access_key")
private fun corporationCode() = config("app_daiso_zaiko_api_corporation_code")

/** Stock counts of the skus in the chosen store, by sku; none, asking nothing, without a store or skus. */
internal suspend fun fetchStock(skus: List<String>): Result<Map<String, String>> {
    if (skus.isEmpty()) return Result.Success(emptyMap())
    val store = ShareDataHolder.shop?.clientShopCode ?: return Result.Success(emptyMap())
    val params = DaisoStoreZaikoParams(accessKey(), corporationCode(), DatetimeUtil.now(),
        listOf(DaisoStoreZaikoDetailParams(store, skus)))
    return when (val result = DaisoInventoryRepository.getInstance().fetchWarehouseInventories(params)) {
        is Result.Success -> Result.Success(result.data.result!!.details
            .flatMap { it.inventories }.associate { it.skuCode to it.zaiko })
        is Result.Error -> result
    }
}

/** The stock of the sku in the stores near the chosen one, nearest first. */
internal suspend fun fetchNearbyStock(store: String, sku: String): Result<List<DaisoNearbyStoreInventory>> {
    val params = DaisoNearbyStoreParams(accessKey(), corporationCode(), DatetimeUtil.now(),
        listOf(DaisoNearbyStoreDetailParams(store, sku)))
    return when (val result = DaisoInventoryRepository.getInstance().fetchNearbyStores(params)) {
        is Result.Success -> Result.Success(result.data.body?.result?.details
            ?.flatMap { it.inventories.orEmpty() }.orEmpty())
        is Result.Error -> result
    }
}
