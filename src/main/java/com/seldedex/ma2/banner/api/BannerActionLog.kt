package com.seldedex.ma2.banner.api

import com.squareup.moshi.Json

/**
 * One banner action of a log request.
 */
data class BannerActionLog(
    @Json(name = "n_banner_id") val bannerId: Int,
    @Json(name = "a_action_datetime") val actionDatetime: String,
    @Json(name = "n_type") val actionType: Int
)
