/*
 * The request body of push/push_message_list, serialized by Moshi under the JSON names given.
 */
package com.seldedex.ma2.notification.api

import com.squareup.moshi.Json

/**
 * deviceType and apiVersion default to 2 and stage defaults to null; deviceId is the id saved from
 * the server and may be null.
 */
data class PushMessageListRequest(
    @Json(name = "a_app_version") override val appVersion: String,
    @Json(name = "n_device_type") override val deviceType: Int = 2,
    @Json(name = "a_app_locale") override val appLocale: String,
    @Json(name = "a_os_version") override val osVersion: String,
    @Json(name = "n_shop_account_app_id") override val shopAccountAppId: Int,
    @Json(name = "a_cid") override val cId: String?,
    @Json(name = "a_pid") override val pId: String,
    @Json(name = "a_stage") override val stage: String? = null,
    @Json(name = "n_api_version") override val apiVersion: Int = 2,
    @Json(name = "a_device_id") val deviceId: String?
) : PushServiceApiCommonRequest
