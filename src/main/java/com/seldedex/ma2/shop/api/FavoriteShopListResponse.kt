package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

/**
 * Response entity of the favorite shop list API.
 */
internal data class FavoriteShopListResponse(
    @Json(name = "date")
    val date: String,
    /**
     * 指定されたpidが返却されます。
     */
    @Json(name = "pid")
    val pId: String,
    /**
     * お気に入り情報のリスト
     */
    @Json(name = "shop_id_list")
    val items: List<FavoriteShopId>?
)
