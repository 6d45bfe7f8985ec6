package com.seldedex.ma2.stamp.api

import com.squareup.moshi.Json

/**
 * Check-in at a card with the code read at the shop; answered with the card after the check-in
 * (StampCardListResponse holding that one card).
 */
data class StampCheckInRequest(
    @Json(name = "a_app_version") override val appVersion: String,
    @Json(name = "n_device_type") override val deviceType: Int = 2,
    @Json(name = "a_app_locale") override val appLocale: String,
    @Json(name = "a_os_version") override val osVersion: String,
    @Json(name = "n_shop_account_app_id") override val shopAccountAppId: Int,
    @Json(name = "a_cid") override val cId: String?,
    @Json(name = "a_pid") override val pId: String,
    @Json(name = "n_stamp_id") val stampId: Int,
    @Json(name = "a_check_in_code") val checkInCode: String
) : StampApiCommonRequest
