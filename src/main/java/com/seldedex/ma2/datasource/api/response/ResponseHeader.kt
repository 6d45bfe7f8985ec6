package com.seldedex.ma2.datasource.api.response

import com.google.gson.annotations.SerializedName

/*
 * ResponseHeaderモデル
 */
data class ResponseHeader(
    @SerializedName("status")
    val status: Int,
    @SerializedName("QTime")
    val qTime: String,
    @SerializedName("reqID")
    val reqId: String,
    @SerializedName("fallback")
    val fallback: UniSearchFallback?,
    @SerializedName("errorMessage")
    val message: String?
)
