/*
 * Error body implementing MaBaasApiErrorResponse; unlike the success responses, its pid may be
 * null.
 */
package com.seldedex.ma2.shop.api

import com.seldedex.ma2.util.network.MaBaasApiErrorResponse
import com.squareup.moshi.Json

data class ShopApiCommonErrorResponse(
    @Json(name = "date")
    override val date: String,
    @Json(name = "error_msg")
    override val errorMessage: String,
    @Json(name = "error_code")
    override val errorCode: Int,
    @Json(name = "pid")
    val pId: String?
) :  MaBaasApiErrorResponse
