package com.seldedex.ma2.view.common

import com.seldedex.ma2.shop.Shop
import com.seldedex.ma2.utils.Constants
import com.seldedex.ma2.view.fragment.searchScreen.ShopType

/**
 * What the search screens share: the chosen store and the screen URLs of the tag log.
 */
object ShareDataHolder {
    var refURL: String? = null
    var reqURL: String? = null

    /** The store whose stock the search shows. */
    var shop: Shop? = null

    /** The brand of the chosen store, read from its name; DAISO when none is chosen. */
    fun getShopType(): ShopType {
        val name = shop?.shopName ?: return ShopType.DAISO
        return when {
            name.contains(Constants.TP_NAME, ignoreCase = true) -> ShopType.THREEPPY
            name.replace(" ", "").contains(Constants.SP_NAME, ignoreCase = true) -> ShopType.STANDARD_PRODUCTS
            else -> ShopType.DAISO
        }
    }
}
