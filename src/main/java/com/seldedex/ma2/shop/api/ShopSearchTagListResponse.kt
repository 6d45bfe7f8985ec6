/*
 * Answer of the search tag list; NautilusShop treats a missing items list as no tags.
 */
package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

internal data class ShopSearchTagListResponse(
    @Json(name = "date") val date: String,
    @Json(name = "pid") val pId: String,
    @Json(name = "items") val items: List<ShopSearchTag>?
)
