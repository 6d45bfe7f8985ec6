/*
 * Result block of the inventory reply: error code and message, the echoed corporation code and
 * request time, and per-store details; every field defaults to empty.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoStoreZaikoResult(
    @SerializedName("error_code")
    val errorCode: String = "",
    @SerializedName("error_msg")
    val errorMessage: String = "",
    @SerializedName("crp_cd")
    val corporationCode: String = "",
    @SerializedName("request_datetime")
    val dateTime: String = "",
    @SerializedName("detail")
    val details: List<DaisoStoreZaikoDetail> = emptyList()
)
