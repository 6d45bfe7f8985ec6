package com.seldedex.ma2.notification.api

import com.squareup.moshi.Json

/**
 * The answer to register_open_push_message; NautilusNotification reads none of its fields.
 */
data class RegisterOpenPushMessageResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "device_id") override val deviceId: String?
) : PushServiceApiCommonNormalResponse
