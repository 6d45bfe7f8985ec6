/*
 * Reply to send-target key registration, read by Moshi, holding the date and a nullable device_id.
 */
package com.seldedex.ma2.notification.api

import com.squareup.moshi.Json

data class RegisterPushTargetKeyResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "device_id") override val deviceId: String?
) : PushServiceApiCommonNormalResponse
