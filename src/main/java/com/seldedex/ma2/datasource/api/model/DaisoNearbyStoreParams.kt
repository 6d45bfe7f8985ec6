/*
 * Gson-serialized request body: access key, corporation code and request timestamp, plus the store
 * and item code pairs.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoNearbyStoreParams(
        @SerializedName("access_key") val accessKey: String,
        @SerializedName("crp_cd") val corporationCode: String,
        @SerializedName("request_datetime") val dateTime: String,
        @SerializedName("detail") val details: List<DaisoNearbyStoreDetailParams>)
