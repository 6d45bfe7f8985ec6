/*
 * Moshi model of the count reply; date and pid are required, while count may be null.
 */
package com.seldedex.ma2.stamp.api

import com.squareup.moshi.Json

data class StampApiCommonCountResponse (
    @Json(name = "date") val date: String,
    @Json(name = "pid") val pId: String,
    @Json(name = "count") val count: Int?
)
