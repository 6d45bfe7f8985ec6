/*
 * Echoes the corporation code and request timestamp, carries error code and message, and holds a
 * nullable per-item detail list.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoNearbyStoreResult(
        @SerializedName("error_code") val errorCode: String,
        @SerializedName("error_msg") val errorMessage: String,
        @SerializedName("crp_cd") val corporationCode: String,
        @SerializedName("request_datetime") val dateTime: String,
        @SerializedName("detail") val details: List<DaisoNearbyStoreDetail>?)
