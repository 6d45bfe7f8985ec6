package com.seldedex.ma2.notification.api

/**
 * Values every push service answer carries: the server's date and the device id it keeps.
 */
interface PushServiceApiCommonNormalResponse {
    val date: String
    val deviceId: String?
}
