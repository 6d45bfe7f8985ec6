package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

/**
 * Sort order of a shop search; LATITUDE orders by the distance from the position sent.
 */
data class ShopSort(
    @Json(name = "a_sort_key") val keyName: ShopSortKeyName,
    @Json(name = "a_sort_type") val sortType: ShopSortType
)

enum class ShopSortKeyName {
    @Json(name = "latitude") LATITUDE
}

enum class ShopSortType {
    @Json(name = "asc") ASC,
    @Json(name = "desc") DESC
}
