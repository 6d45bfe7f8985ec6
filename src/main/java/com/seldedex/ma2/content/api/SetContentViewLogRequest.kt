/*
 * Moshi request body for uploading content view logs, carrying the common request fields under
 * their wire names.
 */
package com.seldedex.ma2.content.api

import com.squareup.moshi.Json

/**
 * Unlike the list filters, contentViewLogList is non-null, so a list must always be supplied,
 * while deviceType defaults to 2.
 */
data class SetContentViewLogRequest(
    @Json(name = "a_app_version") override val appVersion: String,
    @Json(name = "n_device_type") override val deviceType: Int = 2,
    @Json(name = "a_app_locale") override val appLocale: String,
    @Json(name = "a_os_version") override val osVersion: String,
    @Json(name = "n_shop_account_app_id") override val shopAccountAppId: Int,
    @Json(name = "a_cid") override val cId: String?,
    @Json(name = "a_pid") override val pId: String,
    @Json(name = "content_view_log_list") val contentViewLogList: List<ContentViewLog>
) : ContentApiCommonRequest
