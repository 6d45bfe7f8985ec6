/*
 * Response body that Moshi reads from the "date" and "pid" keys.
 */
package com.seldedex.ma2.shop.api

import com.squareup.moshi.Json

data class MigrateFavoriteShopResponse (
    @Json(name = "date")
    val date: String,
    @Json(name = "pid")
    val pId: String
)
