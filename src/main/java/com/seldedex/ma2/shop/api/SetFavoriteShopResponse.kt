/*
 * Same shape as MigrateFavoriteShopResponse: non-null date and pid strings.
 */
package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

data class SetFavoriteShopResponse(
    @Json(name = "date")
    val date: String,
    @Json(name = "pid")
    val pId: String
)
