/*
 * Moshi model of the stamp API error body, exposed through MaBaasApiErrorResponse so shared
 * network code can read its date, message and code; only pid is nullable.
 */
package com.seldedex.ma2.stamp.api

import com.seldedex.ma2.util.network.MaBaasApiErrorResponse
import com.squareup.moshi.Json

data class StampApiCommonErrorResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "error_msg") override val errorMessage: String,
    @Json(name = "error_code") override val errorCode: Int,
    @Json(name = "pid") val pId: String?
) : MaBaasApiErrorResponse
