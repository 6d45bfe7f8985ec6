package com.seldedex.ma2.appversioning.api

import com.seldedex.ma2.util.network.MaBaasApiErrorResponse
import com.squareup.moshi.Json
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Version check of the platform API: the server compares the sent app version with the minimum
 * and the latest version of the app.
 */
internal interface AppVersionApi {
    @POST("app/version")
    suspend fun checkVersion(@Body request: AppVersionRequest): AppVersionResponse
}

internal data class AppVersionRequest(
    @Json(name = "a_app_version") val appVersion: String,
    @Json(name = "n_device_type") val deviceType: Int,
    @Json(name = "a_app_locale") val appLocale: String,
    @Json(name = "a_os_version") val osVersion: String,
    @Json(name = "n_shop_account_app_id") val shopAccountAppId: Int,
    @Json(name = "a_cid") val cId: String?,
    @Json(name = "a_pid") val pId: String
)

/**
 * updateType: 0 = up to date, 1 = update required, 2 = update available.
 */
internal data class AppVersionResponse(
    @Json(name = "date") val date: String,
    @Json(name = "pid") val pId: String,
    @Json(name = "update_type") val updateType: Int
)

internal data class AppVersionErrorResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "error_msg") override val errorMessage: String,
    @Json(name = "error_code") override val errorCode: Int,
    @Json(name = "pid") val pId: String?
) : MaBaasApiErrorResponse
