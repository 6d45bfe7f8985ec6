/*
 * Holds a shop sort key and direction and turns them into the web API's ShopSort, with ASCENDING
 * sent as ASC and DESCENDING as DESC.
 */
package com.seldedex.ma2.shop

import com.seldedex.ma2.shop.api.ShopSort
import com.seldedex.ma2.shop.api.ShopSortKeyName
import com.seldedex.ma2.shop.api.ShopSortType

data class ShopSortKey(
    val keyName: KeyName,
    val order: Order
) {
    enum class KeyName {
        LATITUDE
    }

    enum class Order {
        ASCENDING,
        DESCENDING
    }

    /**
     * Both when expressions must cover every enum constant, so a new KeyName or Order will not
     * compile until it gets a branch here.
     */
    internal fun convertIntoWebApi(): ShopSort =
        when (keyName) {
            KeyName.LATITUDE -> ShopSort(
                ShopSortKeyName.LATITUDE,
                when (order) {
                    Order.ASCENDING -> ShopSortType.ASC
                    Order.DESCENDING -> ShopSortType.DESC
                }
            )
        }
}
