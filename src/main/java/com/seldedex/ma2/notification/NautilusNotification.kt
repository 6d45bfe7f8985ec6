/*
 * Talks to the platform's push service. Every request carries PlatformApi.commonValues() plus the
 * device id saved through NautilusApp.cryptographyUtil, and every call goes through
 * NetworkUtil.callApi with PushServiceApiCommonErrorResponse as the error type. registerDevice has
 * a set order: the token registration comes first, and its response may save a device id; the
 * push-target registration with the pId comes second and sends that id. The public entry points
 * either report to a listener or, for opened messages, launch on the object's own IO scope and
 * only log failures.
 */
package com.seldedex.ma2.notification

import android.location.Location
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.core.RegistrationTarget
import com.seldedex.ma2.notification.api.PushMessage
import com.seldedex.ma2.notification.api.PushMessageListRequest
import com.seldedex.ma2.notification.api.PushServiceApi
import com.seldedex.ma2.notification.api.PushServiceApiCommonErrorResponse
import com.seldedex.ma2.notification.api.RegisterOpenPushMessageRequest
import com.seldedex.ma2.notification.api.RegisterPushTargetKeyRequest
import com.seldedex.ma2.notification.api.RegisterTokenRequest
import com.seldedex.ma2.tools.logging.Plank
import com.seldedex.ma2.util.network.NetworkUtil
import com.seldedex.ma2.util.network.PlatformApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Push messages of the platform API: the device with its FCM token, its push targets and the log
 * of opened messages. The server gives the device an id at its first token registration; later
 * calls send it.
 */
object NautilusNotification {
    /**
     * Told the outcome of a registration: on the main thread by registerNotificationDevice, and in
     * the caller's coroutine by registerDeviceToken.
     */
    interface NotificationDeviceRegistrationResponseListener {
        fun onSuccess()
        fun onFailure(exception: Throwable)
    }

    /**
     * The key under which the server-issued device id is saved, and from which deviceId() reads it
     * back.
     */
    private const val KEY_DEVICE_ID = "com.seldedex.ma2.notification.NautilusNotification.DEVICE_ID"
    /**
     * The SupervisorJob keeps one failed launch from cancelling the other launches on this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Registers this device for push messages; the listener hears the outcome on the main thread.
     */
    fun registerNotificationDevice(listener: NotificationDeviceRegistrationResponseListener) {
        // The channel is set up on every call, before any network work starts.
        NautilusNotificationHandler.createNotificationChannel(NautilusApp.application)
        scope.launch {
            // runCatching turns any throwable from either registration step into a failed result,
            // so nothing escapes the coroutine.
            val result = runCatching { registerDevice() }
            withContext(Dispatchers.Main) { result.fold({ listener.onSuccess() }, { listener.onFailure(it) }) }
        }
    }

    /** The device's FCM token, then its pId as push target. */
    internal suspend fun registerDevice() {
        // The token goes first because its response may save the device id that deviceId() then
        // adds to the push-target request.
        registerToken(firebaseToken())
        registerDeviceForPushService(RegistrationTarget.PId(getPId()))
    }

    /**
     * Unlike registerNotificationDevice, this suspends in the caller's context, creates no channel
     * and registers only the token, not the push target.
     */
    suspend fun registerDeviceToken(deviceToken: String, listener: NotificationDeviceRegistrationResponseListener) =
        runCatching { registerToken(deviceToken) }.fold({ listener.onSuccess() }, { listener.onFailure(it) })

    fun getPId(): String = PlatformApi.commonValues().pId

    /** Lets the push service reach this device by [target]; throws when the server refuses. */
    suspend fun registerDeviceForPushService(target: RegistrationTarget) {
        call {
            with(PlatformApi.commonValues()) {
                // target.key and target.keyType tell the service how to address the device;
                // registerDevice passes a PId target.
                api().registerPushTargetKey(RegisterPushTargetKeyRequest(appVersion, deviceType, appLocale, osVersion,
                    shopAccountAppId, cId, pId, sendTargetKey = target.key, sendTargetKeyType = target.keyType,
                    deviceId = deviceId()))
            }
        }
    }

    /** Logs that a push message was opened; a failure is only logged. */
    fun registerOpenPushMessage(messageId: Int, messageSequence: Int, splitIndex: Int, latitude: String?, longitude: String?) {
        // Runs as fire-and-forget: the caller gets no result and does not wait.
        scope.launch {
            try {
                call {
                    with(PlatformApi.commonValues()) {
                        api().registerOpenPushMessage(RegisterOpenPushMessageRequest(appVersion, deviceType, appLocale,
                            osVersion, shopAccountAppId, cId, pId, messageId = messageId,
                            messageSequence = messageSequence, splitIndex = splitIndex, latitude = latitude,
                            longitude = longitude, deviceId = deviceId()))
                    }
                }
            } catch (e: Exception) {
                // Catching here keeps the exception from reaching the scope's uncaught-exception
                // handling; the failure only becomes a warning.
                Plank.w("registerOpenPushMessage failed:$e")
            }
        }
    }

    /**
     * Coordinates become strings through Double.toString, so 35.5 is sent as "35.5"; a null
     * location sends both coordinates as null.
     */
    fun registerOpenPushMessage(messageId: Int, messageSequence: Int, splitIndex: Int, location: Location?) =
        registerOpenPushMessage(messageId, messageSequence, splitIndex,
            location?.latitude?.toString(), location?.longitude?.toString())

    /** The push messages sent to this device, newest first. */
    internal suspend fun getPushMessageList(): List<PushMessage> = withContext(Dispatchers.IO) {
        // withContext moves the request to IO even when it is called from the main thread, and a
        // null items list becomes an empty one.
        call {
            with(PlatformApi.commonValues()) {
                api().getPushMessageList(PushMessageListRequest(appVersion, deviceType, appLocale, osVersion,
                    shopAccountAppId, cId, pId, deviceId = deviceId()))
            }
        }.items.orEmpty()
    }

    private suspend fun registerToken(token: String) {
        val response = call {
            with(PlatformApi.commonValues()) {
                api().registerToken(RegisterTokenRequest(appVersion, deviceType, appLocale, osVersion,
                    shopAccountAppId, cId, pId, pushSendKey = token, deviceId = deviceId()))
            }
        }
        // A response without a deviceId leaves any previously saved id in place.
        response.deviceId?.let { NautilusApp.cryptographyUtil.save(KEY_DEVICE_ID, it) }
    }

    private fun deviceId() = NautilusApp.cryptographyUtil.load(KEY_DEVICE_ID)

    /**
     * The service is built through PlatformApi.create on each call.
     */
    private fun api() = PlatformApi.create(PushServiceApi::class.java)

    /**
     * Because call is inline, the lambdas above can contain the suspending API calls.
     */
    private inline fun <T> call(apiCall: () -> T): T =
        NetworkUtil.callApi<T, PushServiceApiCommonErrorResponse>(apiCall)
}
