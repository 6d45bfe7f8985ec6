/*
 * Gson request body: access key, corporation code and request time as plain strings, plus one
 * detail entry per store.
 */
package com.seldedex.ma2.datasource.api.model

import com.google.gson.annotations.SerializedName

data class DaisoStoreZaikoParams(
    @SerializedName("access_key")
    val accessKey: String,
    @SerializedName("crp_cd")
    val corporationCode: String,
    @SerializedName("request_datetime")
    val dateTime: String,
    @SerializedName("detail")
    val details: List<DaisoStoreZaikoDetailParams>
)
