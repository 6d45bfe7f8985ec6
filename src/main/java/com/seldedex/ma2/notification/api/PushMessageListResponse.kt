/*
 * Moshi models of the push_message_list answer and of its items.
 */
package com.seldedex.ma2.notification.api

import com.squareup.moshi.Json

/**
 * The push messages sent to the device, newest first.
 */
data class PushMessageListResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "device_id") override val deviceId: String?,
    @Json(name = "items") val items: List<PushMessage>?
) : PushServiceApiCommonNormalResponse

/**
 * sendDatetime is required raw text that the list screen reformats; transitionParameter may be
 * null and is still passed to the tap listener.
 */
data class PushMessage(
    @Json(name = "push_id") val pushId: Int,
    @Json(name = "title") val title: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "send_datetime") val sendDatetime: String,
    @Json(name = "transition_parameter") val transitionParameter: String?
)
