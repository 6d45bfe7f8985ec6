package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

/**
 * Response entity containing a shop Id.
 */
internal data class FavoriteShopId(
    // （したshopへ）POIID
    @Json(name = "shop_id")
    val shopId: Int?,
    // （curationへ）POITYPE
    @Json(name = "shop_type")
    val shopType: String?,
    // クライアントPOIID
    @Json(name = "client_shop_cd")
    val clientShopCode: String?
)
