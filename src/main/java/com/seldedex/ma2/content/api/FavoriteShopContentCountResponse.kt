/*
 * Holds the reply to the count request: date, pid and a non-null integer count, all mapped by
 * Moshi.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

data class FavoriteShopContentCountResponse (
    @Json(name = "date")
    override val date: String,
    @Json(name = "pid")
    override val pId: String,
    @Json(name = "count")
    val count: Int
) : ContentApiCommonNormalResponse
