/*
 * Runs one version check against the platform API and reports the outcome through a Callback.
 * checkVersion starts a coroutine on a new main scope and builds the request from
 * PlatformApi.commonValues. It sends the request through NetworkUtil.callApi. An error answer that
 * carries an AppVersionErrorResponse body becomes a VersioningApiError; any other exception goes
 * to onFailureCheckAppVersion. A successful answer is mapped by its updateType.
 */
package com.seldedex.ma2.appversioning

import com.seldedex.ma2.appversioning.api.AppVersionApi
import com.seldedex.ma2.appversioning.api.AppVersionErrorResponse
import com.seldedex.ma2.appversioning.api.AppVersionRequest
import com.seldedex.ma2.appversioning.api.AppVersionResponse
import com.seldedex.ma2.core.NautilusErrorCode
import com.seldedex.ma2.core.datetime.NautilusZonedDateTime
import com.seldedex.ma2.util.network.MaBaasApiInvalidStatusCodeException
import com.seldedex.ma2.util.network.NetworkUtil
import com.seldedex.ma2.util.network.PlatformApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Asks the platform API whether this app version must or may be updated.
 */
object NautilusVersioning {
    /**
     * These are the update_type values of AppVersionResponse; any other value, 0 included, counts
     * as no update.
     */
    private const val UPDATE_REQUIRED = 1
    private const val UPDATE_AVAILABLE = 2

    /** Called on the main thread with one outcome per check. */
    interface Callback {
        fun onNoUpdateAvailable()
        fun onAppUpdateRequired()
        fun onAppUpdateAvailable()
        fun onApiProcessFailureCheckAppVersion(error: VersioningApiError)
        fun onFailureCheckAppVersion(exception: Exception)
    }

    /**
     * Returns at once and the callback runs later. The MainScope is made per call and is not kept
     * or cancelled, so the callback can fire after the caller's screen is gone.
     */
    fun checkVersion(callback: Callback) {
        MainScope().launch {
            // The try covers building the request as well as the call, so a failure inside
            // PlatformApi.commonValues also ends in onFailureCheckAppVersion.
            val response = try {
                val common = PlatformApi.commonValues()
                NetworkUtil.callApi<AppVersionResponse, AppVersionErrorResponse> {
                    PlatformApi.create(AppVersionApi::class.java).checkVersion(
                        AppVersionRequest(
                            common.appVersion, common.deviceType, common.appLocale, common.osVersion,
                            common.shopAccountAppId, common.cId, common.pId
                        )
                    )
                }
            } catch (e: Exception) {
                // Only an invalid-status exception whose parsed body is an AppVersionErrorResponse
                // counts as an API error. A bad status with another body, or a network failure,
                // takes the plain failure path.
                val error = (e as? MaBaasApiInvalidStatusCodeException)?.errorResponse as? AppVersionErrorResponse
                if (error == null) {
                    callback.onFailureCheckAppVersion(e)
                } else {
                    callback.onApiProcessFailureCheckAppVersion(
                        VersioningApiError(
                            NautilusZonedDateTime(error.date), error.errorMessage,
                            NautilusErrorCode(error.errorCode), error.pId
                        )
                    )
                }
                // Leaves the coroutine so the updateType mapping below never runs after a failure
                // callback.
                return@launch
            }
            // Example: updateType 1 calls onAppUpdateRequired, 2 calls onAppUpdateAvailable, and 0
            // or 5 calls onNoUpdateAvailable.
            when (response.updateType) {
                UPDATE_REQUIRED -> callback.onAppUpdateRequired()
                UPDATE_AVAILABLE -> callback.onAppUpdateAvailable()
                else -> callback.onNoUpdateAvailable()
            }
        }
    }
}
