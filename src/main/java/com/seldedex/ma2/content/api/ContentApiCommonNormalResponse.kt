package com.seldedex.ma2.content.api

import com.seldedex.ma2.util.network.MaBaasApiErrorResponse
import com.squareup.moshi.Json

/**
 * Fields every successful content API response carries.
 */
interface ContentApiCommonNormalResponse {
    val date: String
    val pId: String
}

/**
 * Content API error body; pid may be absent.
 */
data class ContentApiCommonErrorResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "error_msg") override val errorMessage: String,
    @Json(name = "error_code") override val errorCode: Int,
    @Json(name = "pid") val pId: String?
) : MaBaasApiErrorResponse
