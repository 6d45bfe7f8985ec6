/*
 * Holds a response's date and pid, with an optional list of StampCardData cards.
 */
package com.seldedex.ma2.stamp.api

import com.squareup.moshi.Json

data class StampCardListResponse(
    @Json(name = "date") val date: String,
    @Json(name = "pid") val pId: String,
    @Json(name = "items") val items: List<StampCardData>?
)
