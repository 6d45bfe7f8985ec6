package com.seldedex.ma2.app

import com.seldedex.ma2.notification.NautilusNotification
import com.seldedex.ma2.tools.logging.Plank

/**
 * Logs the outcome of registering this device for push messages.
 */
class RegistrationResponseListener : NautilusNotification.NotificationDeviceRegistrationResponseListener {
    override fun onSuccess() {
        Plank.d("notification device registered")
    }

    override fun onFailure(exception: Throwable) {
        Plank.w("notification device registration failed: $exception")
    }
}
