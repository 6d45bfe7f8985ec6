package com.seldedex.ma2.notification

/**
 * Outcome of FcmPushTokenUtil.registerDeviceForPushService: null exception means success.
 */
data class RegisterDeviceForPushServiceResult(val exception: Throwable? = null)
