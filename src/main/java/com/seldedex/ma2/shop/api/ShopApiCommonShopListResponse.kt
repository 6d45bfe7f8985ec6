package com.seldedex.ma2.shop.api

/**
 * Answer of the shop APIs that return shops (list, search, detail).
 */
interface ShopApiCommonShopListResponse {
    val date: String
    val pId: String
    val items: List<ShopApiCommonShopNormalResponse>?
}
