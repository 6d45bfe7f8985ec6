/*
 * Registers the device's push token and its push-service entry through NautilusNotification, and
 * reports the outcomes to one optional listener. Both registration calls run on a new
 * IO-dispatcher coroutine scope. They report a thrown exception and a failure callback alike as a
 * failed result. A shared registered flag is set only after a token registration succeeds, and
 * from then on both registration calls return at once without notifying anyone. The open-message
 * calls forward straight to NautilusNotification and leave this state untouched.
 */
package com.seldedex.ma2.notification

import android.location.Location
import com.seldedex.ma2.core.RegistrationTarget
import com.seldedex.ma2.tools.logging.Plank
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * プッシュ通知用のデバイストークン・デバイス登録を行うユーティリティ
 */
object FcmPushTokenUtil {

    /**
     * Callers receive both kinds of registration result through this single listener.
     */
    interface FcmPushTokenUtilListener {
        fun onRegisterDeviceTokenFinished(result: RegisterDeviceTokenResult)
        fun onRegisterDeviceForPushServiceFinished(result: RegisterDeviceForPushServiceResult)
    }

    /**
     * デバイストークン登録リスナー設定
     * デバイストークン登録が行われる際、結果を通知する。
     */
    @JvmStatic
    fun setListener(listener: FcmPushTokenUtilListener) {
        // Only one listener is held, so a second call replaces the first.
        FcmPushTokenUtil.listener = listener
    }

    /**
     * リスナー削除
     */
    @JvmStatic
    fun removeListener() {
        listener = null
    }

    /**
     * デバイストークン登録
     * @param token Firebaseデバイストークン
     */
    @JvmStatic
    fun registerDeviceToken(token: String) {
        Plank.dd("registerDeviceToken")
        // Once a token registration has succeeded, later calls do nothing and send no listener
        // callback.
        if (registered) {
            Plank.dd("registerDeviceToken already registered")
            return
        }
        // Catches exceptions thrown inside the coroutine and reports them as failures. Failures
        // that NautilusNotification reports through onFailure take the other path.
        val handler = CoroutineExceptionHandler { context, throwable ->
            Plank.de("failed:$throwable")
            listener?.onRegisterDeviceTokenFinished(RegisterDeviceTokenResult(isSuccess = false, exception = throwable))
        }
        // The listener is read when the result arrives, so a listener removed before then gets no
        // callback.
        CoroutineScope(Dispatchers.IO).launch(handler) {
            // 1. 登録
            NautilusNotification.registerDeviceToken(
                deviceToken = token,
                listener = object : NautilusNotification.NotificationDeviceRegistrationResponseListener {
                    override fun onSuccess() {
                        // Setting the flag before notifying means even a listener that calls
                        // registration again sees it as done.
                        registered = true
                        listener?.onRegisterDeviceTokenFinished(RegisterDeviceTokenResult(isSuccess = true, exception = null))
                    }

                    // A failure leaves registered false, so the next call tries again.
                    override fun onFailure(exception: Throwable) {
                        listener?.onRegisterDeviceTokenFinished(RegisterDeviceTokenResult(isSuccess = false, exception = exception))
                    }
                },
            )
        }
    }

    /**
     * プッシュサービスへのデバイス登録
     */
    @JvmStatic
    fun registerDeviceForPushService() {
        // Returns silently once the token is registered, so this path runs only before a token
        // registration succeeds.
        if (registered) {
            return
        }
        // An exception from getPId is sent to the listener instead of being thrown to the caller.
        val pId = try {
            NautilusNotification.getPId()
        } catch (e: Exception){
            listener?.onRegisterDeviceForPushServiceFinished(RegisterDeviceForPushServiceResult(e))
            return
        }
        // An empty or whitespace-only pId counts as missing and is reported with
        // PIdNotExistsException.
        if (pId.isBlank()){
            listener?.onRegisterDeviceForPushServiceFinished(RegisterDeviceForPushServiceResult(PIdNotExistsException()))
            return
        }
        val handler = CoroutineExceptionHandler { context, throwable ->
            listener?.onRegisterDeviceForPushServiceFinished(RegisterDeviceForPushServiceResult(throwable))
        }
        // Success is reported only after registerDeviceForPushService returns without throwing.
        // Any exception skips that report and reaches the handler instead.
        CoroutineScope(Dispatchers.IO).launch(handler) {
            val target: RegistrationTarget = RegistrationTarget.PId(pId)
            NautilusNotification.registerDeviceForPushService(target)
            listener?.onRegisterDeviceForPushServiceFinished(RegisterDeviceForPushServiceResult())
        }
    }

    /**
     * プッシュ通知を開封したことを送信する。
     *
     * @param pushId プッシュ通知のID
     * @param pushIdType プッシュ通知IDの種別
     * @param openType 開封種別
     * @param latitude 緯度
     * @param longitude 経度
     */
    @JvmStatic
    fun registerOpenPushMessage(pushId: Int, pushIdType: Int, openType: Int, latitude: String?, longitude: String?) {
        // The arguments are renamed on the way through: pushIdType is passed as messageSequence
        // and openType as splitIndex.
        NautilusNotification.registerOpenPushMessage(
            messageId = pushId,
            messageSequence = pushIdType,
            splitIndex = openType,
            latitude = latitude,
            longitude = longitude
        )
    }

    /**
     * プッシュ通知を開封したことを送信する。
     *
     * @param pushId プッシュ通知のID
     * @param pushIdType プッシュ通知IDの種別
     * @param openType 開封種別
     * @param location 位置情報 [Location]
     */
    @JvmStatic
    fun registerOpenPushMessage(pushId: Int, pushIdType: Int, openType: Int, location: Location?) {
        // Same mapping as the overload above, but it passes a Location instead of separate
        // latitude and longitude strings.
        NautilusNotification.registerOpenPushMessage(
            messageId = pushId,
            messageSequence = pushIdType,
            splitIndex = openType,
            location = location
        )
    }

    // region private
    private var registered: Boolean = false
    /**
     * Shared by both registration paths, which read it from IO coroutines and from the caller's
     * thread.
     */
    private var listener: FcmPushTokenUtilListener? = null
    // endregion

    class PIdNotExistsException: Throwable()
}
