/*
 * The error body that NautilusNotification's call hands to NetworkUtil.callApi for every push
 * service request.
 */
package com.seldedex.ma2.notification.api

import com.seldedex.ma2.util.network.MaBaasApiErrorResponse
import com.squareup.moshi.Json

data class PushServiceApiCommonErrorResponse(
    @Json(name = "date") override val date: String,
    @Json(name = "error_msg") override val errorMessage: String,
    @Json(name = "error_code") override val errorCode: Int
) : MaBaasApiErrorResponse
