/*
 * Request body for the stamp list call, with the same common fields as the count request but an
 * optional list of stamp IDs.
 */
package com.seldedex.ma2.stamp.api

import com.squareup.moshi.Json

/**
 * stampIdList defaults to null when no IDs are passed; deviceType defaults to 2 and cId may be
 * null.
 */
data class StampApiCommonListRequest(
    @Json(name = "a_app_version") override val appVersion: String,
    @Json(name = "n_device_type") override val deviceType: Int = 2,
    @Json(name = "a_app_locale") override val appLocale: String,
    @Json(name = "a_os_version") override val osVersion: String,
    @Json(name = "n_shop_account_app_id") override val shopAccountAppId: Int,
    @Json(name = "a_cid") override val cId: String?,
    @Json(name = "a_pid") override val pId: String,
    @Json(name = "arn_stamp_id") val stampIdList: List<Int>? = null
) : StampApiCommonRequest
