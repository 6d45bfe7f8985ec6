package com.seldedex.ma2.notification

/**
 * Outcome of FcmPushTokenUtil.registerDeviceToken; exception is set when it failed.
 */
data class RegisterDeviceTokenResult(val isSuccess: Boolean, val exception: Throwable?)
