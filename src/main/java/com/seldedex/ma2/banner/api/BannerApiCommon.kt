package com.seldedex.ma2.banner.api

import com.seldedex.ma2.util.network.MaBaasApiErrorResponse
import com.squareup.moshi.Json

/**
 * Fields every banner API request carries.
 */
interface BannerApiCommonRequest {
    val appVersion: String
    val deviceType: Int
    val appLocale: String
    val osVersion: String
    val shopAccountAppId: Int
    val cId: String?
    val pId: String
}

/**
 * Fields every successful banner API response carries.
 */
interface BannerApiCommonNormalResponse {
    val date: String
    val pId: String
}

/**
 * Banner API error body; pid may be absent.
 */
data class BannerApiCommonErrorResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "error_msg") override val errorMessage: String,
    @Json(name = "error_code") override val errorCode: Int,
    @Json(name = "pid") val pId: String?
) : MaBaasApiErrorResponse
