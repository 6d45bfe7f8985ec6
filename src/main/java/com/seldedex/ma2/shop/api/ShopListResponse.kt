/*
 * Moshi binds the shop list API's date, pid and items keys here; items may be null rather than
 * empty.
 */
package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

data class ShopListResponse(
    @Json(name = "date")
    override val date: String,
    @Json(name = "pid")
    override val pId: String,
    @Json(name = "items")
    override val items: List<ShopApiCommonShopNormalResponse>?
) : ShopApiCommonShopListResponse
